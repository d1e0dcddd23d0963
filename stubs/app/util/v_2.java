// Stand-in for the camera runtime (obfuscated name): n its state, a the camera repository, d its executor.
package app.util;

import java.util.concurrent.Executor;

public final class v_2 {
  public static final class State {
    // 0 running, 1 shutting down, 2 shut down.
    public int value;

    public void e() {
      value = 1;
    }
  }

  public final State n = new State();
  public final app.dispatch.s0_2 a;
  public final Executor d;

  public v_2(app.dispatch.s0_2 repository, Executor executor) {
    this.a = repository;
    this.d = executor;
  }
}
