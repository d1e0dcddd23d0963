// Stand-in for the camera library's capture type helpers (obfuscated name).
package o0;

import app.util.w1_2;
import java.util.Collections;
import java.util.List;

public final class e {
  /** The capture types of a use case: its config's one. */
  public static List K(w1_2 useCase) {
    return Collections.singletonList(useCase.h.q());
  }
}
