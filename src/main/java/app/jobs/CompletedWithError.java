/*
 * Holds the Throwable that ended a coroutine in a final cause field.
 */
package app.jobs;

/** Final job state of a coroutine that failed with cause. */
public final class CompletedWithError {
    public final Throwable cause;

    public CompletedWithError(Throwable cause, boolean handled) {
        this.cause = cause;
    }
}
