package app.processing;

import android.view.Surface;

import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import app.util.InputSpec;

/** Creates the dual output surface once the edge's surface is available. */
public final class OutputSurfaceFactory implements Function<Surface, CompletableFuture<OutputSurfaceFactory.Output>> {
   /** A surface with the two inputs it shows. */
   public static final class Output {
      public final Surface surface;
      public final int targets;
      public final InputSpec primary;
      public final InputSpec secondary;

      Output(Surface surface, int targets, InputSpec primary, InputSpec secondary) {
         this.surface = surface;
         this.targets = targets;
         this.primary = primary;
         this.secondary = secondary;
      }
   }

   private final SurfaceEdge edge;
   private final int targets;
   private final InputSpec primary;
   private final InputSpec secondary;

   public OutputSurfaceFactory(SurfaceEdge edge, SettableSurface settableSurface, int targets, InputSpec primary, InputSpec secondary) {
      this.edge = edge;
      this.targets = targets;
      this.primary = primary;
      this.secondary = secondary;
   }

   /** Fails when the edge closed while the surface was pending. */
   @Override
   public CompletableFuture<Output> apply(Surface surface) {
      if (edge.closed) {
         return CompletableFuture.failedFuture(new IllegalStateException("Edge is already closed."));
      }
      return CompletableFuture.completedFuture(new Output(surface, targets, primary, secondary));
   }
}
