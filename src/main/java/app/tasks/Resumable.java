package app.tasks;

/** A suspended continuation, resumed with the value it waited for. */
public interface Resumable {
    /**
     * Continues the waiting code with the value it was suspended for.
     */
    void resume(Object value);
}
