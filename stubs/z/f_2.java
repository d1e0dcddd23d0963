// Stand-in for a still-capture request's tracker (obfuscated name): a retries left, c its executor.
package z;

import java.util.function.Consumer;

public final class f_2 {
  public int a;
  public final java.util.concurrent.Executor c;
  // Takes the request's final error.
  public final Consumer<app.util.x0_2> d;

  public f_2(int retries, java.util.concurrent.Executor executor, Consumer<app.util.x0_2> onError) {
    this.a = retries;
    this.c = executor;
    this.d = onError;
  }
}
