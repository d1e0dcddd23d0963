// Stand-in for the camera library's config pair (obfuscated name).
package f0;

import app.dispatch.n3_2;

public class f_2 {
  /** Extended config. */
  public final n3_2 a;
  /** Camera default config. */
  public final n3_2 b;

  public f_2(n3_2 extendedConfig, n3_2 cameraDefaultConfig) {
    this.a = extendedConfig;
    this.b = cameraDefaultConfig;
  }
}
