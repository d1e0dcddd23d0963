/*
 * Result callback for a created output surface. On success it passes the surface to the
 * DualSurfaceProcessor held in the node's slotB. On failure it only logs a warning naming the
 * edge, so nothing is forwarded downstream.
 */
package app.api;

import app.dispatch.TypedHolder;
import app.futures.ResultCallback;
import app.processing.SurfaceEdge;
import app.support.Logs;
import app.surfaces.DualSurfaceProcessor;

/** Kind 17: hands a created output surface to the kind-8 node's processor. */
public final class FutureCallbackAdapter implements ResultCallback {
   private final TypedHolder node;
   private final SurfaceEdge edge;

   public FutureCallbackAdapter(TypedHolder node, SurfaceEdge edge, int kind) {
      this.node = node;
      this.edge = edge;
   }

   @Override
   public void onSuccess(Object output) {
      ((DualSurfaceProcessor) node.slotB).onOutputSurface(output);
   }

   @Override
   public void onFailure(Throwable t) {
      Logs.warn("DualSurfaceProcessorNode", "Downstream node failed to provide Surface for " + edge + ": " + t);
   }
}
