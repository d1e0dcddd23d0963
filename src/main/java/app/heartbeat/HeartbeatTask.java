/*
 * Callable that computes the heartbeat header on whatever executor runs it.
 */
package app.heartbeat;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

/** Kind 0: the heartbeat header, the controller's user agent in Base64. */
public final class HeartbeatTask implements Callable<String> {
   private final DefaultHeartbeatController controller;

   public HeartbeatTask(DefaultHeartbeatController controller, int kind) {
      this.controller = controller;
   }

   @Override
   public String call() {
      // NO_WRAP leaves out the line breaks Base64.DEFAULT would add, so the result fits in one
      // header value; a null userAgent throws NullPointerException here.
      return Base64.encodeToString(controller.userAgent.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
   }
}
