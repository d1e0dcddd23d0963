/*
 * Records whether one capture request asked for YUV output.
 */
package app.util;

/** The outcome of one capture request as the effect pipeline sees it. */
public final class CaptureResult {
    public final boolean yuvRequested;

    public CaptureResult(boolean yuvRequested) {
        this.yuvRequested = yuvRequested;
    }
}
