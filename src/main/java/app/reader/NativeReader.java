package app.reader;

import android.media.ImageReader;

/** An image reader owned by native code; here backed by a platform ImageReader. */
public final class NativeReader {
   public final ImageReader reader;

   public NativeReader(int width, int height, int format, int maxImages) {
      this.reader = ImageReader.newInstance(width, height, format, maxImages);
   }
}
