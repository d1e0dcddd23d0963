/*
 * First link of a chain: complete hands the value to ContinuationCallback, which resumes its
 * Resumable.
 */
package app.callbacks;

/** Handed to a completion; completing it forwards the value to the callback. */
public final class CallbackResult {
    private final ContinuationCallback callback;

    public CallbackResult(ContinuationCallback callback) {
        this.callback = callback;
    }

    public void complete(Object value) {
        callback.onResult(value);
    }
}
