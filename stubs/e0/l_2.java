// Stand-in for the immediate future (obfuscated name); c is already completed with null.
package e0;

import java.util.concurrent.Executor;

public final class l_2 implements v7.d_2 {
  public static final v7.d_2 c = new l_2();

  @Override
  public void a(Runnable listener, Executor executor) {
    executor.execute(listener);
  }
}
