package app.dispatch;

/** Capture-result callback of the capture node and its readers. */
public interface CaptureCallback {
}
