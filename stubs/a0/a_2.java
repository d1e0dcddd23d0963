// Stand-in for a merged-kind runnable (obfuscated name); kind 18 closes a stream-update wait.
package a0;

import java.util.concurrent.atomic.AtomicBoolean;

// Kind 18: marks the wait closed and removes its callback from the session config.
public final class a_2 implements Runnable {
  private final AtomicBoolean closed;
  private final app.dispatch.s2_2 output;
  private final r0.j0_2 callback;

  public a_2(AtomicBoolean closed, app.dispatch.s2_2 output, r0.j0_2 callback, int kind) {
    this.closed = closed;
    this.output = output;
    this.callback = callback;
  }

  @Override
  public void run() {
    closed.set(true);
    output.b.callbacks.remove(callback);
  }
}
