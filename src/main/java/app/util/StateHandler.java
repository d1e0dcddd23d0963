package app.util;

/** Handles a camera state change. */
public interface StateHandler {
    /**
     * Reacts to one camera state change.
     */
    void handle(StateChange change);
}
