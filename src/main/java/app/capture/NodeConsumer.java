package app.capture;

import app.shared.SharedState;

/** Receiver of a capture node link: mode 0 Android-reader images, 1 native-reader images, 2 secondary. */
public final class NodeConsumer {
   public final SharedState node;
   public final int mode;

   public NodeConsumer(SharedState node, int mode) {
      this.node = node;
      this.mode = mode;
   }
}
