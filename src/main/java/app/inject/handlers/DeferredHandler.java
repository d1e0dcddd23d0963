package app.inject.handlers;

/** Waits for a deferred instance to be provided. */
public interface DeferredHandler {
}
