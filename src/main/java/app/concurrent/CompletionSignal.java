/*
 * Adds set and setException to a CompletableFuture; each returns true only when that call moved
 * the future from pending to done.
 */
package app.concurrent;

import java.util.concurrent.CompletableFuture;

/** Signals that an operation finished, or how it failed. */
public final class CompletionSignal extends CompletableFuture<Object> {
    public boolean set(Object value) {
        return complete(value);
    }

    public boolean setException(Throwable t) {
        return completeExceptionally(t);
    }
}
