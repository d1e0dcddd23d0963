/*
 * fail always throws IllegalArgumentException carrying the caller's message, so it never returns
 * normally.
 */
package auth.bridge;

/** Throws for invalid arguments. */
public final class Errors {
  private Errors() {}

  public static void fail(String message) {
    throw new IllegalArgumentException(message);
  }
}
