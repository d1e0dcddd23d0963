package app.tasks;

/** A queued task; future is its TaskFuture. */
public final class TaskEntry {
    /**
     * Held as Object; users cast it back to the TaskFuture.
     */
    public final Object future;

    public TaskEntry(Object future) {
        this.future = future;
    }
}
