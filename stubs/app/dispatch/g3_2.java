// Stand-in for the camera library's stream spec query result (obfuscated name).
package app.dispatch;

import java.util.Map;

public class g3_2 {
  /** New use case config to stream spec. */
  public final Map a;
  /** Attached surface info to stream spec. */
  public final Map<Object, Object> b;
  /** Max supported frame rate. */
  public final int c;

  public g3_2(Map newSpecs, Map<Object, Object> attachedSpecs, int maxFrameRate) {
    this.a = newSpecs;
    this.b = attachedSpecs;
    this.c = maxFrameRate;
  }
}
