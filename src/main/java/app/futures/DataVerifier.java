/*
 * A ResultProvider completed in its constructor: kind 1 casts value to Throwable, so a
 * non-Throwable throws ClassCastException, and every other kind, not only 0, calls complete.
 */
package app.futures;

import app.concurrent.ResultProvider;

/** An already completed result: kind 1 failed with the given Throwable, kind 0 succeeded with the value. */
public final class DataVerifier extends ResultProvider {
    public DataVerifier(Object value, int kind) {
        if (kind == 1) {
            completeExceptionally((Throwable) value);
        } else {
            complete(value);
        }
    }
}
