/*
 * Forwards the framework's configured and configure-failed events to a SessionCallback and passes
 * the same session object on.
 */
package app.core;

import android.hardware.camera2.CameraCaptureSession;

import app.dispatch.SessionCallback;

/** Presents a SessionCallback as a framework session callback. */
public final class SessionCallbackAdapter extends CameraCaptureSession.StateCallback {
    /**
     * The framework's other state events are not overridden here, so they keep the platform's
     * empty behavior and never reach this callback.
     */
    private final SessionCallback callback;

    public SessionCallbackAdapter(SessionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConfigured(CameraCaptureSession session) {
        callback.onConfigured(session);
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession session) {
        callback.onConfigureFailed(session);
    }
}
