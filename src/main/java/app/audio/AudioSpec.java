/*
 * Immutable request for audio encoding, with bitrate and sample rate given as Ranges and source,
 * source format and channel count as Integers.
 */
package app.audio;

import android.util.Range;

/** Requested audio encoding; the Integer values may be null (unset). */
public final class AudioSpec {
   /**
    * Raw Range types, so callers must cast the bounds themselves.
    */
   public final Range bitrate;
   public final Integer source;
   public final Integer sourceFormat;
   public final Range sampleRate;
   public final Integer channelCount;

   public AudioSpec(Range bitrate, Integer source, Integer sourceFormat, Range sampleRate, Integer channelCount) {
      this.bitrate = bitrate;
      this.source = source;
      this.sourceFormat = sourceFormat;
      this.sampleRate = sampleRate;
      this.channelCount = channelCount;
   }
}
