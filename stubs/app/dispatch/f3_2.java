// Stand-in for the camera library's surface config (obfuscated name).
package app.dispatch;

import android.util.Size;

public class f3_2 {
  public final int a;
  public final Size b;

  public f3_2(int imageFormat, Size size) {
    this.a = imageFormat;
    this.b = size;
  }
}
