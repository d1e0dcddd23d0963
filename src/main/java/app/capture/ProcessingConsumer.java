package app.capture;

import android.media.Image;

import java.util.function.Consumer;

/** Receiver of a capture output link: mode 0 results, 1 errors. */
public final class ProcessingConsumer implements Consumer<Object> {
   private final ProcessingNode node;
   private final int mode;

   public ProcessingConsumer(ProcessingNode node, int mode) {
      this.node = node;
      this.mode = mode;
   }

   @Override
   public void accept(Object value) {
      if (mode == 0) {
         Image image = (Image) value;
         node.images.add(image);
         // Taken: release it, so that its reader can acquire the next one.
         image.close();
      } else {
         node.errors.add(value);
      }
   }
}
