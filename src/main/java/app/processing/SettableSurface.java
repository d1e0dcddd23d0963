package app.processing;

import android.view.Surface;

import java.util.concurrent.CompletableFuture;

/** A surface that is provided later; the future completes with it. */
public final class SettableSurface {
   public final CompletableFuture<Surface> surfaceFuture = new CompletableFuture<>();

   public CompletableFuture<Surface> getSurfaceFuture() {
      return surfaceFuture;
   }
}
