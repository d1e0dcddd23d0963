// Stand-in for a merged-kind runnable (obfuscated name); kind 16 ends a camera runtime's shutdown.
package n2;

public final class h_2 implements Runnable {
  private final app.util.v_2 runtime;
  private final d1.i_2 completer;

  public h_2(int kind, app.util.v_2 runtime, d1.i_2 completer) {
    this.runtime = runtime;
    this.completer = completer;
  }

  @Override
  public void run() {
    runtime.n.value = 2;
    completer.set(null);
  }
}
