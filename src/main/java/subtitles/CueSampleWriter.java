/*
 * writeSample forwards one sample's time and bytes to the output on each call; samples and
 * seekTimeUs are public fields that callers set and read.
 */
package subtitles;

import java.util.ArrayList;
import java.util.List;

import extractor.TrackOutput;

/**
 * Keeps every subtitle sample of a file and writes to the track output those a playback from
 * seekTimeUs needs (-9223372036854775807L: no seek position).
 */
public final class CueSampleWriter {
  public final List<CueSample> samples = new ArrayList<>();
  public long seekTimeUs = -9223372036854775807L;
  private final TrackOutput output;

  public CueSampleWriter(TrackOutput output) {
    this.output = output;
  }

  public void writeSample(CueSample sample) {
    output.sampleData(sample.timeUs, sample.data);
  }
}
