/*
 * contains delegates to String.contains; a null text or part throws NullPointerException.
 */
package text;

public final class StringSearch {
  private StringSearch() {}

  public static boolean contains(String text, String part) {
    return text.contains(part);
  }
}
