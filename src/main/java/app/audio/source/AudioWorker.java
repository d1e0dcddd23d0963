/*
 * State of an audio worker: its executor, a closed flag and a released flag.
 */
package app.audio.source;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/** Reads audio on its executor until closed. */
public final class AudioWorker {
    /**
     * Atomic flag starting at false; compareAndSet on it succeeds for only one caller.
     */
    public final AtomicBoolean closed = new AtomicBoolean(false);
    public final Executor executor;
    // Set by the close task on the executor.
    public volatile boolean released;

    public AudioWorker(Executor executor) {
        this.executor = executor;
    }
}
