package app.pipeline;

import app.capture.CaptureOutput;
import app.dispatch.CaptureCallback;
import app.shared.SharedState;

/** Kind 2: the capture node's own capture callback. */
public final class NodeCaptureCallback implements CaptureCallback {
   private final SharedState node;

   public NodeCaptureCallback(SharedState node, int kind) {
      this.node = node;
   }

   /** A failed capture goes to the node's error link. */
   @Override
   public void onCaptureFailed(Object failure) {
      ((CaptureOutput) node.output).error.target.accept(failure);
   }
}
