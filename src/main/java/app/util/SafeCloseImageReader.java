/*
 * Closes a reader at most once, however many callers ask.
 */
package app.util;

import app.dispatch.ImageReaderProxy;

/** Closes its reader at most once. */
public final class SafeCloseImageReader {
   public final ImageReaderProxy reader;
   public boolean closed;

   public SafeCloseImageReader(ImageReaderProxy reader) {
      this.reader = reader;
   }

   /**
    * Synchronized, so two threads calling at once close the reader only once; later calls do
    * nothing.
    */
   public synchronized void safeClose() {
      if (!closed) {
         closed = true;
         reader.close();
      }
   }
}
