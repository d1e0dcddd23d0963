// Stand-in for the camera library's internal camera info (obfuscated name).
package app.dispatch;

import android.graphics.Rect;

public interface i0_2 {
  /** Camera id. */
  String g();

  /** Sensor rectangle. */
  Rect o();
}
