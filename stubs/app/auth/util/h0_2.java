// Stand-in for a request-payload mapper (obfuscated name).
package app.auth.util;

public final class h0_2 {
  /** The value the kind-0 holder keeps for a request payload: the payload itself. */
  public static Object c(Object payload) {
    return payload;
  }
}
