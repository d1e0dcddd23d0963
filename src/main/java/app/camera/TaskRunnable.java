package app.camera;

import app.media.encoder.EncoderHandle;

/** A task on the encoder's executor; kind 24 lets the encoder handle its pending work. */
public final class TaskRunnable implements Runnable {
    public final Object target;

    public TaskRunnable(Object target, int kind) {
        this.target = target;
    }

    @Override
    public void run() {
        ((EncoderHandle) target).process();
    }
}
