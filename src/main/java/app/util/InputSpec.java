/*
 * Describes one input of an output surface: its size, crop rectangle, the camera used for its
 * transform, its rotation in degrees and whether it is mirrored. The values are stored unchecked.
 */
package app.util;

import android.graphics.Rect;
import android.util.Size;

import app.dispatch.CameraHandle;

/** One input of an output surface: size, crop, transform camera, rotation and mirroring. */
public final class InputSpec {
   public final Size size;
   public final Rect cropRect;
   public final CameraHandle camera;
   public final int rotationDegrees;
   public final boolean mirroring;

   public InputSpec(Size size, Rect cropRect, CameraHandle camera, int rotationDegrees, boolean mirroring) {
      this.size = size;
      this.cropRect = cropRect;
      this.camera = camera;
      this.rotationDegrees = rotationDegrees;
      this.mirroring = mirroring;
   }
}
