package app.dispatch;

/** Capture-result callback of the capture node and its readers. */
public interface CaptureCallback {
   /** The camera reports a capture that failed, so no image will come for it. */
   default void onCaptureFailed(Object failure) {
   }
}
