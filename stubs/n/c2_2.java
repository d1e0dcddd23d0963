// Stand-in for the camera library's supported surface combination (camera hardware is not rebuilt).
package n;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Range;
import android.util.Size;
import app.dispatch.g3_2;
import app.dispatch.n3_2;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class c2_2 {
  private final int maxFrameRate;
  private final int maxSurfaces;

  public c2_2(int maxFrameRate) {
    this(maxFrameRate, Integer.MAX_VALUE);
  }

  /** The combinations of a camera that streams at most maxSurfaces at once, at its fastest AE frame rate. */
  public c2_2(CameraCharacteristics characteristics, int maxSurfaces) {
    this(fastest(characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES)), maxSurfaces);
  }

  private c2_2(int maxFrameRate, int maxSurfaces) {
    this.maxFrameRate = maxFrameRate;
    this.maxSurfaces = maxSurfaces;
  }

  private static int fastest(Range<Integer>[] ranges) {
    int fastest = 0;
    for (Range<Integer> range : ranges == null ? new Range[0] : ranges) {
      fastest = Math.max(fastest, range.getUpper());
    }
    return fastest;
  }

  public a0.r_2 l(int imageFormat) {
    return new a0.r_2();
  }

  /**
   * Answers from its input: each new config gets the first size it offers, each attached surface
   * keeps its size. Throws IllegalArgumentException when the camera cannot stream them all at once.
   */
  public g3_2 j(int sessionType, List attachedSurfaces, Map<n3_2, ?> newConfigsToSizes, boolean hasVideoCapture,
      boolean hasStreamSharing, boolean isViewportSet) {
    // Only the surface count is checked in this stub; the camera library checks the combination,
    // by format and size, against the hardware level's guaranteed stream tables.
    if (attachedSurfaces.size() + newConfigsToSizes.size() > maxSurfaces) {
      throw new IllegalArgumentException("No supported surface combination is found for " + attachedSurfaces.size()
          + " attached and " + newConfigsToSizes.size() + " new surfaces (at most " + maxSurfaces + ")");
    }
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
