// Stand-in for a merged-kind runnable (obfuscated name); kind 11 sends a MainThreadDispatcher's success,
// kind 17 hands a capture error to its request tracker (z.f_2).
package y0;

import app.plugin.MainThreadDispatcher;

public final class m_2 implements Runnable {
  private final int kind;
  private final Object target;
  private final Object value;

  public m_2(int kind, Object target, Object value) {
    this.kind = kind;
    this.target = target;
    this.value = value;
  }

  @Override
  public void run() {
    switch (kind) {
      case 11:
        ((MainThreadDispatcher) target).listener.c(value);
        return;
      case 17:
        ((z.f_2) target).d.accept((app.util.x0_2) value);
        return;
    }
  }
}
