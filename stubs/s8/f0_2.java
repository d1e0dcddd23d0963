// Stand-in for the "close, keeping the first failure" helper (obfuscated name).
package s8;

import java.io.Closeable;

public final class f0_2 {
  public static void f(Closeable closeable, Throwable cause) {
    try {
      closeable.close();
    } catch (Throwable closeFailure) {
      cause.addSuppressed(closeFailure);
    }
  }
}
