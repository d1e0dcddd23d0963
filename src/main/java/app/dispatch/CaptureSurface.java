/*
 * A deferred surface that already holds its Surface, size and image format.
 */
package app.dispatch;

import android.util.Size;
import android.view.Surface;

/** A deferred surface whose Surface is already available. */
public class CaptureSurface extends DeferredSurface {
   public final Surface surface;
   public final Size size;
   public final int format;

   public CaptureSurface(Surface surface, Size size, int format) {
      this.surface = surface;
      this.size = size;
      this.format = format;
   }

   /** Closes this surface and releases the Surface it holds. */
   public void release() {
      // close completes termination only when no use is left, but the Surface is released right
      // away either way.
      close();
      surface.release();
   }
}
