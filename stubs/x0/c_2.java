// Stand-in for the camera library's video config helpers (obfuscated name).
package x0;

import android.util.Range;

public final class c_2 {
  /**
   * Scales baseBitrate by the ratios of bit depth, frame rate, width and height to their base
   * values, then clamps it to clampRange.
   */
  public static int d(int baseBitrate, int bitDepth, int baseBitDepth, int frameRate, int baseFrameRate,
      int width, int baseWidth, int height, int baseHeight, Range clampRange) {
    double scaled = baseBitrate
        * ((double) bitDepth / baseBitDepth)
        * ((double) frameRate / baseFrameRate)
        * ((double) width / baseWidth)
        * ((double) height / baseHeight);
    return (Integer) ((Range<Integer>) clampRange).clamp((int) scaled);
  }
}
