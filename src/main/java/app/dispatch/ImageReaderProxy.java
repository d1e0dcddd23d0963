/*
 * An image reader used through its Surface, an availability listener run on a given executor, and
 * close.
 */
package app.dispatch;

import android.view.Surface;

import java.util.concurrent.Executor;

import app.media.capture.ReaderCallback;

/** An image reader the capture node reads from. */
public interface ImageReaderProxy {
   Surface getSurface();

   void setOnImageAvailableListener(ReaderCallback listener, Executor executor);

   void close();
}
