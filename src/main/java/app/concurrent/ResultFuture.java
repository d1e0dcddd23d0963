/*
 * Lets the producer finish the future with a value or a failure; the first call wins and later
 * calls return false.
 */
package app.concurrent;

import java.util.concurrent.CompletableFuture;

/** A future set by its producer. */
public class ResultFuture extends CompletableFuture<Object> {
    public boolean set(Object value) {
        return complete(value);
    }

    public boolean setException(Throwable t) {
        return completeExceptionally(t);
    }
}
