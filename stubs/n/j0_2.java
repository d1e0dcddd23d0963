// Stand-in for a merged-kind runnable (obfuscated name).
package n;

// Kind 26 ends an engine result; kind 15 completes a camera control's in-flight request once its
// session update is done.
public final class j0_2 implements Runnable {
  private final Object target;
  private final int kind;

  public j0_2(Object target, int kind) {
    this.target = target;
    this.kind = kind;
  }

  @Override
  public void run() {
    switch (kind) {
      case 26:
        ((xa.h_2) target).a();
        return;
      case 15:
        t.b_2 state = (t.b_2) target;
        if (state.g != null) {
          state.g.set(null);
          state.g = null;
        }
        return;
    }
  }
}
