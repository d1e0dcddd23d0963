/*
 * Rethrows any throwable as unchecked; an IOException, for example, becomes a RuntimeException
 * whose cause is that IOException.
 */
package app.errors;

public final class Throwables {
    private Throwables() {}

    /** Rethrows an unchecked throwable as is and wraps anything else in a RuntimeException. */
    public static void propagate(Throwable t) {
        if (t instanceof RuntimeException) {
            throw (RuntimeException) t;
        }
        if (t instanceof Error) {
            throw (Error) t;
        }
        throw new RuntimeException(t);
    }
}
