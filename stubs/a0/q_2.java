// Stand-in for the camera library's stream spec (obfuscated name).
package a0;

import android.util.Range;
import android.util.Size;

public class q_2 {
  /** The frame rate range that leaves the rate open. */
  public static final Range<Integer> h = new Range<>(0, 0);

  /** Resolution. */
  public final Size a;
  /** Dynamic range. */
  public final u.b0_2 c;
  /** Implementation options. */
  public final app.dispatch.e1_2 f;

  public q_2(Size resolution, u.b0_2 dynamicRange, app.dispatch.e1_2 options) {
    this.a = resolution;
    this.c = dynamicRange;
    this.f = options;
  }
}
