/*
 * Runnable that is queued on the worker's executor.
 */
package app.audio.source;

/** A task on the audio worker's executor; kind 3 closes the worker. */
public final class WorkerTask implements Runnable {
    public final AudioWorker worker;

    public WorkerTask(AudioWorker worker, int kind) {
        this.worker = worker;
    }

    @Override
    public void run() {
        // This field is volatile, so threads reading released see true once the task has run.
        worker.released = true;
    }
}
