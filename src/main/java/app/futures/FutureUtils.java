/*
 * Adapters over CompletableFuture: wrap gives a Listenable whose listeners run after completion,
 * transformAsync chains an asynchronous function, and addCallback routes the outcome to success or
 * failure. Every continuation runs on the executor passed in, not on the thread that completed the
 * future.
 */
package app.futures;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.Executor;
import java.util.function.Function;

/** Camera future helpers over CompletableFuture. */
public final class FutureUtils {
   private FutureUtils() {
   }

   /** A view of the future that runs listeners once it completes, either way. */
   public static final class Listenable {
      private final CompletableFuture<?> future;

      Listenable(CompletableFuture<?> future) {
         this.future = future;
      }

      public void addListener(Runnable listener, Executor executor) {
         // whenCompleteAsync fires on normal and exceptional completion alike; the listener
         // ignores both value and error, and a listener added after completion is still scheduled
         // at once.
         future.whenCompleteAsync((value, error) -> listener.run(), executor);
      }
   }

   public static Listenable wrap(CompletableFuture<?> future) {
      return new Listenable(future);
   }

   /** Applies the async function to the future's value on the executor. */
   public static <T, R> CompletableFuture<R> transformAsync(CompletableFuture<T> future, Function<? super T, CompletableFuture<R>> function,
         Executor executor) {
      // If the input future fails, function is skipped and the returned future fails with a
      // CompletionException wrapping the cause.
      return future.thenComposeAsync(function, executor);
   }

   /** Reports the future's outcome to the callback on the executor. */
   public static void addCallback(CompletableFuture<?> future, ResultCallback callback, Executor executor) {
      future.whenCompleteAsync((value, error) -> {
         if (error == null) {
            callback.onSuccess(value);
         } else {
            // Failures of dependent stages arrive wrapped in CompletionException; unwrapping hands
            // the callback the original exception, while a bare error, or a CompletionException
            // without a cause, is passed as is.
            callback.onFailure(error instanceof CompletionException && error.getCause() != null ? error.getCause() : error);
         }
      }, executor);
   }
}
