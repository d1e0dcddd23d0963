/*
 * Adapts a platform ImageReader to the ImageReaderProxy interface: the surface, the
 * image-available listener and close go straight to the reader. Listener calls are moved from the
 * reader's callback thread onto the caller's executor.
 */
package app.util;

import android.media.ImageReader;
import android.view.Surface;

import java.util.concurrent.Executor;

import app.dispatch.CaptureCallback;
import app.dispatch.ImageReaderProxy;
import app.media.capture.ReaderCallback;

/** An ImageReaderProxy over a platform ImageReader. */
public final class AndroidImageReader implements ImageReaderProxy {
   public final ImageReader reader;
   /** The reader's own capture callback, combined with the node's by the capture node. */
   public final CaptureCallback captureCallback = new CaptureCallback() {
   };

   public AndroidImageReader(int width, int height, int format, int maxImages) {
      // ImageReader.newInstance throws IllegalArgumentException for a non-positive size or
      // maxImages below 1.
      this.reader = ImageReader.newInstance(width, height, format, maxImages);
   }

   @Override
   public Surface getSurface() {
      return reader.getSurface();
   }

   @Override
   public void setOnImageAvailableListener(ReaderCallback listener, Executor executor) {
      // A null handler takes the calling thread's looper; the listener then runs on the executor.
      reader.setOnImageAvailableListener(arrived -> executor.execute(() -> listener.onImageAvailable(arrived)), null);
   }

   @Override
   public void close() {
      // Closing the reader also releases its surface; it must not be used after this.
      reader.close();
   }
}
