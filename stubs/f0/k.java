// Stand-in for the camera library's stream spec query result per use case (obfuscated name).
package f0;

import java.util.Map;

public class k {
  /** Use case to stream spec. */
  public final Map a;
  public final int b;

  public k(Map specs, int maxFrameRate) {
    this.a = specs;
    this.b = maxFrameRate;
  }
}
