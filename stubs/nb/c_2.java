// Stand-in for an outlined throw helper (obfuscated name).
package nb;

public final class c_2 {
  public static void g(String message) {
    throw new IllegalStateException(message);
  }
}
