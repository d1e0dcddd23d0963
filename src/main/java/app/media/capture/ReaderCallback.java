package app.media.capture;

import android.media.ImageReader;

import app.capture.CaptureInput;
import app.shared.SharedState;

/** Kind 18: the capture node's image-available listener. */
public final class ReaderCallback implements ImageReader.OnImageAvailableListener {
   private final SharedState node;

   public ReaderCallback(SharedState node, int kind) {
      this.node = node;
   }

   /** Acquires the image that arrived and hands it to the node's input through its primary link. */
   @Override
   public void onImageAvailable(ImageReader reader) {
      ((CaptureInput) node.input).primaryLink.target.accept(reader.acquireNextImage());
   }
}
