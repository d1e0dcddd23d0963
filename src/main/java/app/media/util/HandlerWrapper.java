/*
 * Thin wrapper that posts runnables to the wrapped Handler and returns its result, which is false
 * when the looper is exiting.
 */
package app.media.util;

import android.os.Handler;

/** Posts runnables to a handler's looper. */
public final class HandlerWrapper {
  public final Handler handler;

  public HandlerWrapper(Handler handler) {
    this.handler = handler;
  }

  public boolean post(Runnable runnable) {
    return handler.post(runnable);
  }
}
