/*
 * Implements the empty HeartbeatController interface and stores the Context, Executor and
 * user-agent string given to the constructor; HeartbeatTask reads userAgent from here to build the
 * header.
 */
package app.heartbeat;

import android.content.Context;

import java.util.concurrent.Executor;

/** Heartbeat controller for one app; the header is computed on executor. */
public class DefaultHeartbeatController implements HeartbeatController {
   public final Context context;
   public final Executor executor;
   public final String userAgent;

   public DefaultHeartbeatController(Context context, Executor executor, String userAgent) {
      this.context = context;
      this.executor = executor;
      this.userAgent = userAgent;
   }
}
