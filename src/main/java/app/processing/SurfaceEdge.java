package app.processing;

/** An edge between processing nodes carrying one surface. */
public final class SurfaceEdge {
   public final StreamSpec streamSpec;
   public final boolean hasCameraTransform;
   public final SettableSurface settableSurface = new SettableSurface();
   public boolean linked;
   public boolean closed;

   public SurfaceEdge(StreamSpec streamSpec, boolean hasCameraTransform) {
      this.streamSpec = streamSpec;
      this.hasCameraTransform = hasCameraTransform;
   }

   public void checkNotClosed() {
      if (closed) {
         throw new IllegalStateException("Edge is already closed.");
      }
   }
}
