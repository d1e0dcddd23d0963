/*
 * notNull throws NullPointerException on null; notEmpty throws IllegalArgumentException for null
 * or a zero-length string but accepts whitespace-only text.
 */
package checks;

public final class Checks {
  private Checks() {}

  public static void notNull(Object value) {
    if (value == null) {
      throw new NullPointerException("null reference");
    }
  }

  public static void notEmpty(String value) {
    if (value == null || value.isEmpty()) {
      throw new IllegalArgumentException("Given String is empty or null");
    }
  }
}
