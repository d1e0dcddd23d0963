// Stand-in for the camera library's size constants (obfuscated name).
package j0;

import android.util.Size;

public final class b_2 {
  /** 720p. */
  public static final Size d = new Size(1280, 720);
}
