/*
 * Bridges a callback to a suspended task; onResult calls resume on the held Resumable
 * synchronously, passing the value.
 */
package app.callbacks;

import app.tasks.Resumable;

/** Resumes its continuation with the result it is given. */
public final class ContinuationCallback {
    private final Resumable continuation;

    public ContinuationCallback(Resumable continuation) {
        this.continuation = continuation;
    }

    public void onResult(Object value) {
        continuation.resume(value);
    }
}
