package app.pipeline;

import app.dispatch.CaptureCallback;
import app.shared.SharedState;

/** Kind 2: the capture node's own capture callback. */
public final class NodeCaptureCallback implements CaptureCallback {
   public NodeCaptureCallback(SharedState node, int kind) {
   }
}
