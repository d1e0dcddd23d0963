// Stand-in for the camera library's use case (obfuscated name).
package app.util;

import android.util.Size;
import app.dispatch.i0_2;
import app.dispatch.n3_2;

public class w1_2 {
  /** Current config. */
  public n3_2 h;
  /** Attached stream spec, or null. */
  public a0.q_2 i;

  public w1_2(n3_2 config) {
    this.h = config;
  }

  /** The attached surface resolution, or null when not attached. */
  public Size d() {
    return i == null ? null : i.a;
  }

  /** Merges the configs for the camera; the extended config, when given, replaces the current one. */
  public n3_2 p(i0_2 camera, n3_2 extendedConfig, n3_2 cameraDefaultConfig) {
    // Ignores the camera and its default config, unlike the library, which merges their options.
    if (extendedConfig != null) {
      h = extendedConfig;
    }
    return h;
  }
}
