// Stand-in for the camera library's attached surface info (obfuscated name).
package a0;

import android.util.Range;
import android.util.Size;
import java.util.List;

public class f_2 {
  public final app.dispatch.f3_2 a;
  public final int b;
  public final Size c;
  public final u.b0_2 d;
  public final List e;
  public final app.dispatch.e1_2 f;
  public final int g;
  public final Range h;
  public final boolean i;

  public f_2(app.dispatch.f3_2 surfaceConfig, int imageFormat, Size size, u.b0_2 dynamicRange, List captureTypes,
      app.dispatch.e1_2 options, int sessionType, Range frameRate, boolean strictFrameRate) {
    this.a = surfaceConfig;
    this.b = imageFormat;
    this.c = size;
    this.d = dynamicRange;
    this.e = captureTypes;
    this.f = options;
    this.g = sessionType;
    this.h = frameRate;
    this.i = strictFrameRate;
  }
}
