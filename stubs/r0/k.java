// Stand-in for the camera library's video spec defaults (obfuscated name).
package r0;

import android.util.Range;

public final class k {
  /** Bitrate range when the encoder reports none. */
  public static final Range<Integer> e = new Range<>(1, Integer.MAX_VALUE);
}
