/*
 * Holds the pending video request and counts how often it was refreshed.
 */
package app.video;

import app.dispatch.PendingRequest;

/** Serves the current video request; refresh() re-applies it. */
public final class VideoCaptureController {
    public PendingRequest pendingRequest;
    public int refreshCount;

    public void refresh() {
        // Only increments the count here; re-applying the request happens elsewhere.
        refreshCount++;
    }
}
