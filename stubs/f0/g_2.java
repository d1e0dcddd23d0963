// Stand-in for the camera library's use case config helpers (obfuscated name).
package f0;

import app.util.w1_2;
import android.util.Range;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class g_2 {
  /** Pairs each use case with its extended config (its own) and the factory's default (none here). */
  public static Map v(List<w1_2> useCases, app.dispatch.q3_2 factory, n.z0_2 listener, Range targetFrameRate) {
    Map<w1_2, f_2> configs = new LinkedHashMap<>();
    for (w1_2 useCase : useCases) {
      configs.put(useCase, new f_2(useCase.h, null));
    }
    return configs;
  }

  /** Whether the use case shares its stream with others (capture type 4). */
  public static boolean z(w1_2 useCase) {
    return useCase.h.q() == 4;
  }
}
