/*
 * Holds an ordered list of callbacks by reference and adds no overrides of its own.
 */
package app.dispatch;

import java.util.List;

/** Several session callbacks in order. */
public final class SessionCallbackGroup implements SessionCallback {
    public final List<SessionCallback> callbacks;

    public SessionCallbackGroup(List<SessionCallback> callbacks) {
        this.callbacks = callbacks;
    }
}
