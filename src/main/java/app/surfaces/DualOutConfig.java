/*
 * Describes how one output surface shows the primary and the secondary camera. Each Side gives one
 * input's crop rectangle, rotation in degrees, mirroring flag and targets value; the two Sides are
 * independent and neither is checked.
 */
package app.surfaces;

import android.graphics.Rect;

/** How one output shows the primary and the secondary camera. */
public final class DualOutConfig {
   /** One input's placement in the output. */
   public static final class Side {
      public final Rect cropRect;
      public final int rotationDegrees;
      public final boolean mirroring;
      public final int targets;

      public Side(Rect cropRect, int rotationDegrees, boolean mirroring, int targets) {
         this.cropRect = cropRect;
         this.rotationDegrees = rotationDegrees;
         this.mirroring = mirroring;
         this.targets = targets;
      }
   }

   public final Side primary;
   public final Side secondary;

   public DualOutConfig(Side primary, Side secondary) {
      this.primary = primary;
      this.secondary = secondary;
   }
}
