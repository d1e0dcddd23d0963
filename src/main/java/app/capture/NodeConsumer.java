package app.capture;

import app.shared.SharedState;

/** Receiver of a capture node link: mode 0 Android-reader images, 1 native-reader images, 2 secondary. */
public final class NodeConsumer {
   public NodeConsumer(SharedState node, int mode) {
   }
}
