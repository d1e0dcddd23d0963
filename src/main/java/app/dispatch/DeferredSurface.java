package app.dispatch;

import java.util.concurrent.CompletableFuture;

/** A surface handed to a capture session; terminationFuture completes once it is closed. */
public abstract class DeferredSurface {
   public final CompletableFuture<Void> terminationFuture = new CompletableFuture<>();

   public void close() {
      terminationFuture.complete(null);
   }
}
