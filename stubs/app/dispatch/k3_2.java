// Stand-in for the camera library's use case attach info (obfuscated name).
package app.dispatch;

import java.util.List;

public class k3_2 {
  public final x2_2 a;
  public final n3_2 b;
  /** Attached. */
  public boolean e;
  /** Active. */
  public boolean f;

  public k3_2(x2_2 sessionConfig, n3_2 useCaseConfig, a0.q_2 streamSpec, List captureTypes) {
    this.a = sessionConfig;
    this.b = useCaseConfig;
  }
}
