// Stand-in for the media library's Util class (obfuscated name).
package i2;

public final class j0_2 {
  /** v limited to [min, max]. */
  public static long k(long v, long min, long max) {
    return Math.max(min, Math.min(v, max));
  }

  /** The duration in microseconds of frames at this sample rate. */
  public static long U(int sampleRate, long frames) {
    return frames * 1000000L / sampleRate;
  }

  /** Microseconds to milliseconds; the unset time stays unset. */
  public static long b0(long us) {
    return us == -9223372036854775807L ? us : us / 1000L;
  }
}
