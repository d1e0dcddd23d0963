// Stand-in for an outlined throw helper (obfuscated name).
package db;

public final class m0_2 {
  public static void h(String message) {
    throw new IllegalArgumentException(message);
  }
}
