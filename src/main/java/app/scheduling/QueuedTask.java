package app.scheduling;

/** A task waiting in a {@link TaskQueue}. */
public interface QueuedTask extends Runnable {}
