// Stand-in for a camera class (obfuscated name) whose K call CaptureCallbackTask kind 4 defers.
package app.util;

import java.util.concurrent.Executor;

// K takes the request in progress (a) with the executor (b) and callback (c) its result goes to;
// the capture itself is the hardware's.
public class w0_2 {
  public z_2 a;
  public Executor b;
  public l9.w_2 c;

  public void K(z_2 request, Executor executor, l9.w_2 callback) {
    a = request;
    b = executor;
    c = callback;
  }
}
