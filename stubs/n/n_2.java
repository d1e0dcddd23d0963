// Stand-in for the camera2 camera control (obfuscated name); c is its executor.
package n;

import java.util.concurrent.Executor;

public class n_2 {
  public final Executor c;

  public n_2(Executor c) {
    this.c = c;
  }
}
