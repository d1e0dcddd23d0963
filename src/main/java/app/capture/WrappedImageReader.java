package app.capture;

import android.view.Surface;

import java.util.concurrent.Executor;

import app.dispatch.ImageReaderProxy;
import app.media.capture.ReaderCallback;
import app.reader.NativeReader;

/** An ImageReaderProxy over a native reader. */
public final class WrappedImageReader implements ImageReaderProxy {
   public final NativeReader nativeReader;

   public WrappedImageReader(NativeReader nativeReader) {
      this.nativeReader = nativeReader;
   }

   @Override
   public Surface getSurface() {
      return nativeReader.reader.getSurface();
   }

   @Override
   public void setOnImageAvailableListener(ReaderCallback listener, Executor executor) {
      // A null handler takes the calling thread's looper; the listener then runs on the executor.
      nativeReader.reader.setOnImageAvailableListener(arrived -> executor.execute(() -> listener.onImageAvailable(arrived)), null);
   }

   @Override
   public void close() {
      nativeReader.reader.close();
   }
}
