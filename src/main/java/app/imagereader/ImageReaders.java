/*
 * Factory that passes width, height, format and maximum image count straight to a new
 * NativeReader.
 */
package app.imagereader;

import app.reader.NativeReader;

public final class ImageReaders {
   private ImageReaders() {
   }

   public static NativeReader create(int width, int height, int format, int maxImages) {
      return new NativeReader(width, height, format, maxImages);
   }
}
