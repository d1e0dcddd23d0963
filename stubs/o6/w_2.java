// Stand-in for the Play services precondition helpers (obfuscated name).
package o6;

public final class w_2 {
  public static String e(String value) {
    if (value == null || value.isEmpty()) {
      throw new IllegalArgumentException("Given String is empty or null");
    }
    return value;
  }

  public static Object g(Object value) {
    if (value == null) {
      throw new NullPointerException("null reference");
    }
    return value;
  }

  public static Object h(Object value, String message) {
    if (value == null) {
      throw new NullPointerException(message);
    }
    return value;
  }
}
