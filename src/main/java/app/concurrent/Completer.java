/*
 * Completes a shared future from the producer side; set and setException return true only for the
 * call that actually completed it, and false afterwards.
 */
package app.concurrent;

/** Completes its future with a value or a failure; only the first completion counts. */
public final class Completer {
  public final CompletionFuture future;

  public Completer(CompletionFuture future) {
    this.future = future;
  }

  public boolean set(Object value) {
    return future.complete(value);
  }

  public boolean setException(Throwable t) {
    return future.completeExceptionally(t);
  }
}
