/*
 * Single-method callback that receives each CaptureResult of a session.
 */
package app.listeners;

import app.util.CaptureResult;

/** Called with each capture result of a camera session. */
public interface CaptureCallback {
    void onCaptureResult(CaptureResult result);
}
