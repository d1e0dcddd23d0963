/*
 * Runs commands on a delegate ExecutorService, with a lock for the code that shuts the delegate
 * down.
 */
package app.util;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/** An executor whose delegate is shut down under lock. */
public final class ShutdownableExecutor implements Executor {
    public final Object lock = new Object();
    public final ExecutorService delegate;

    public ShutdownableExecutor(ExecutorService delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        // Does not take lock; after the delegate is shut down, ExecutorService.execute throws
        // RejectedExecutionException.
        delegate.execute(command);
    }
}
