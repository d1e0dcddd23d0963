/*
 * Immutable pair; CueSampleWriter passes both values straight to its output.
 */
package subtitles;

/** One encoded subtitle sample and the time it starts at. */
public final class CueSample {
  public final long timeUs;
  public final byte[] data;

  public CueSample(long timeUs, byte[] data) {
    this.timeUs = timeUs;
    this.data = data;
  }
}
