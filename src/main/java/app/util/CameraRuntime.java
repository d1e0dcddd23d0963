/*
 * Groups a camera controller with the thread and the executor its work runs on; only thread may be
 * null.
 */
package app.util;

import android.os.HandlerThread;

import app.camera.CameraController;

import java.util.concurrent.Executor;

/** The camera's controller with the thread and executor it runs on (thread may be null). */
public final class CameraRuntime {
    public final CameraController controller;
    public final HandlerThread thread;
    public final Executor executor;

    public CameraRuntime(CameraController controller, HandlerThread thread, Executor executor) {
        this.controller = controller;
        this.thread = thread;
        this.executor = executor;
    }
}
