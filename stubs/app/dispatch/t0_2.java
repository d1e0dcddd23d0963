// Stand-in for a merged-kind runnable (obfuscated name); kind 24 ends a MainThreadDispatcher's call.
package app.dispatch;

import app.plugin.MainThreadDispatcher;

public final class t0_2 implements Runnable {
  private final Object target;
  private final int kind;

  public t0_2(Object target, int kind) {
    this.target = target;
    this.kind = kind;
  }

  @Override
  public void run() {
    switch (kind) {
      case 24:
        ((MainThreadDispatcher) target).listener.a();
        return;
    }
  }
}
