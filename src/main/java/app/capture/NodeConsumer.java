package app.capture;

import java.util.function.Consumer;

import app.shared.SharedState;

/** Receiver of a capture node link: mode 0 Android-reader images, 1 native-reader images, 2 secondary. */
public final class NodeConsumer implements Consumer<Object> {
   private final SharedState node;

   public NodeConsumer(SharedState node, int mode) {
      this.node = node;
   }

   /** Every mode passes the image on to the node's output link. */
   @Override
   public void accept(Object image) {
      ((CaptureOutput) node.output).output.target.accept(image);
   }
}
