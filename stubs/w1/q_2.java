// Stand-in for the libraries' outlined throw helpers (obfuscated name).
package w1;

import java.security.GeneralSecurityException;

public final class q_2 {
  public static void k(String message) throws GeneralSecurityException {
    throw new GeneralSecurityException(message);
  }

  public static void m(String message, Throwable cause) {
    throw new RuntimeException(message, cause);
  }
}
