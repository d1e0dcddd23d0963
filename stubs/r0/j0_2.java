// Stand-in for the video capture's stream-update capture callback (obfuscated name).
package r0;

import java.util.concurrent.atomic.AtomicBoolean;

// a(result): the first stream update completes the completer, unless it was closed before.
public final class j0_2 {
  private final AtomicBoolean closed;
  private final d1.i_2 completer;

  public j0_2(AtomicBoolean closed, d1.i_2 completer, app.dispatch.s2_2 output) {
    this.closed = closed;
    this.completer = completer;
  }

  public void a(Object result) {
    if (!closed.getAndSet(true)) {
      completer.set(result);
    }
  }
}
