/*
 * Holds an instance source that starts as EMPTY, whose get returns null, together with the handler
 * waiting for the real source.
 */
package app.inject;

import app.inject.api.InstanceSource;
import app.inject.handlers.DeferredHandler;

/** An instance that is provided later; until then it reads from EMPTY. */
public final class DeferredInstance {
    public static final InstanceSource EMPTY = () -> null;

    /**
     * Volatile, so a replacement source written on one thread is seen by readers on other threads.
     */
    public volatile InstanceSource delegate = EMPTY;
    public DeferredHandler pendingHandler;

    public DeferredInstance(DeferredHandler pendingHandler) {
        this.pendingHandler = pendingHandler;
    }
}
