// Stand-in for a camera class (obfuscated name) whose K call CaptureCallbackTask kind 4 defers.
package app.util;

import java.util.concurrent.Executor;

// The camera work behind K is the host's.
public abstract class w0_2 {
  public abstract void K(z_2 request, Executor executor, l9.w_2 callback);
}
