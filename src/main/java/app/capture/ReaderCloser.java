package app.capture;

import app.util.SafeCloseImageReader;

/** Closes a surface's reader: kind 0 main, 1 postview (no reader), 2 secondary. */
public final class ReaderCloser implements Runnable {
   private final SafeCloseImageReader reader;

   public ReaderCloser(SafeCloseImageReader reader, int kind) {
      this.reader = reader;
   }

   @Override
   public void run() {
      if (reader != null) {
         reader.safeClose();
      }
   }
}
