/*
 * Keeps a framework state callback so it can go where a SessionCallback is expected; the
 * SessionCallback methods keep their empty defaults.
 */
package app.core;

import android.hardware.camera2.CameraCaptureSession;

import app.dispatch.SessionCallback;

/** Wraps a framework session callback, which is used as is. */
public final class PlatformCallbackHolder implements SessionCallback {
    public final CameraCaptureSession.StateCallback callback;

    public PlatformCallbackHolder(CameraCaptureSession.StateCallback callback) {
        this.callback = callback;
    }
}
