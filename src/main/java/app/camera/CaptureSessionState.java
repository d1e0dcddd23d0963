/*
 * Immutable holder for one capture session's processor, typed as Object so that callers cast it.
 */
package app.camera;

/** A capture session's state; processor is its ExtensionProcessor. */
public final class CaptureSessionState {
    public final Object processor;

    public CaptureSessionState(Object processor) {
        this.processor = processor;
    }
}
