/*
 * Single-method callback that receives the InstanceSource once it is provided.
 */
package app.inject.handlers;

import app.inject.api.InstanceSource;

/** Waits for a deferred instance to be provided. */
public interface DeferredHandler {
    void handle(InstanceSource source);
}
