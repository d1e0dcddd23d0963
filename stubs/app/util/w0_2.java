// Stand-in for the camera class whose K(request, executor, callback) call CaptureCallbackTask
// kind 4 defers (obfuscated name); the camera work behind K is the host's.
package app.util;

import java.util.concurrent.Executor;

public abstract class w0_2 {
  public abstract void K(z_2 request, Executor executor, l9.w_2 callback);
}
