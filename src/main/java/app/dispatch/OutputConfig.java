/*
 * Describes the output of one session surface: the surface, the surfaces sharing it, mirror mode,
 * surface group id and dynamic range.
 */
package app.dispatch;

import java.util.List;

import app.util.RangeProfile;

/** Output configuration of one session surface. */
public final class OutputConfig {
   public final DeferredSurface surface;
   /**
    * A raw List, held by reference and not copied.
    */
   public final List sharedSurfaces;
   public final int mirrorMode;
   public final int surfaceGroupId;
   public final RangeProfile dynamicRange;

   public OutputConfig(DeferredSurface surface, List sharedSurfaces, int mirrorMode, int surfaceGroupId, RangeProfile dynamicRange) {
      this.surface = surface;
      this.sharedSurfaces = sharedSurfaces;
      this.mirrorMode = mirrorMode;
      this.surfaceGroupId = surfaceGroupId;
      this.dynamicRange = dynamicRange;
   }
}
