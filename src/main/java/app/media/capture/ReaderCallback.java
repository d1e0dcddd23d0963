/*
 * Image-available listener that reads the node's input and its secondary reader proxy from the
 * shared state each time an image arrives, so a reader set after this listener was made is still
 * seen.
 */
package app.media.capture;

import android.media.ImageReader;

import app.capture.CaptureInput;
import app.shared.SharedState;
import app.util.AndroidImageReader;
import app.util.SafeCloseImageReader;

/** Kind 18: the capture node's image-available listener. */
public final class ReaderCallback implements ImageReader.OnImageAvailableListener {
   private final SharedState node;

   public ReaderCallback(SharedState node, int kind) {
      this.node = node;
   }

   /**
    * Acquires the image that arrived and hands it to the node's input: through the secondary link
    * when it came from the secondary reader, otherwise through the primary link.
    */
   @Override
   public void onImageAvailable(ImageReader reader) {
      CaptureInput input = (CaptureInput) node.input;
      SafeCloseImageReader secondary = (SafeCloseImageReader) node.secondaryReaderProxy;
      // Compares the arriving reader by identity with the platform ImageReader inside the
      // secondary proxy; when there is no secondary reader, every image goes to the primary link.
      boolean fromSecondary = secondary != null && ((AndroidImageReader) secondary.reader).reader == reader;
      (fromSecondary ? input.secondaryLink : input.primaryLink).target.accept(reader.acquireNextImage());
   }
}
