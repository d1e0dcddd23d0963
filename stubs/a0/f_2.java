// Stand-in for the camera library's attached surface info (obfuscated name).
package a0;

import android.util.Range;
import android.util.Size;
import java.util.List;

public class f_2 {
  public final Size c;
  public final u.b0_2 d;
  public final app.dispatch.e1_2 f;

  public f_2(app.dispatch.f3_2 surfaceConfig, int imageFormat, Size size, u.b0_2 dynamicRange, List captureTypes,
      app.dispatch.e1_2 options, int sessionType, Range frameRate, boolean strictFrameRate) {
    this.c = size;
    this.d = dynamicRange;
    this.f = options;
  }
}
