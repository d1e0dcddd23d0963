/*
 * Both callbacks do nothing by default, so implementers override only the events they need.
 */
package app.dispatch;

import android.hardware.camera2.CameraCaptureSession;

/** A capture-session state callback. */
public interface SessionCallback {
    default void onConfigured(CameraCaptureSession session) {
    }

    default void onConfigureFailed(CameraCaptureSession session) {
    }
}
