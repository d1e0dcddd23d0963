package app.media.capture;

import app.shared.SharedState;

/** Kind 18: the capture node's image-available listener. */
public final class ReaderCallback {
   public ReaderCallback(SharedState node, int kind) {
   }
}
