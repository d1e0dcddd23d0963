// Stand-in for the camera library's supported surface combination (camera hardware is not rebuilt).
package n;

import android.util.Size;
import app.dispatch.g3_2;
import app.dispatch.n3_2;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class c2_2 {
  private final int maxFrameRate;

  public c2_2(int maxFrameRate) {
    this.maxFrameRate = maxFrameRate;
  }

  public a0.r_2 l(int imageFormat) {
    return new a0.r_2();
  }

  /**
   * Answers from its input: each new config gets the first size it offers, each attached surface
   * keeps its size.
   */
  public g3_2 j(int sessionType, List attachedSurfaces, Map<n3_2, ?> newConfigsToSizes, boolean hasVideoCapture,
      boolean hasStreamSharing, boolean isViewportSet) {
    Map<n3_2, a0.q_2> newSpecs = new LinkedHashMap<>();
    for (Map.Entry<n3_2, ?> entry : newConfigsToSizes.entrySet()) {
      List sizes = (List) entry.getValue();
      Size size = sizes.isEmpty() ? null : (Size) sizes.get(0);
      newSpecs.put(entry.getKey(), new a0.q_2(size, null, null));
    }
    Map<Object, Object> attachedSpecs = new LinkedHashMap<>();
    for (Object surface : attachedSurfaces) {
      a0.f_2 info = (a0.f_2) surface;
      attachedSpecs.put(info, new a0.q_2(info.c, info.d, info.f));
    }
    return new g3_2(newSpecs, attachedSpecs, maxFrameRate);
  }
}
