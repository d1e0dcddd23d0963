// Stand-in for the camera library's size helpers (obfuscated name).
package c0;

import android.graphics.Rect;
import android.util.Size;

public final class u_2 {
  public static Size g(Rect rect) {
    return new Size(rect.width(), rect.height());
  }
}
