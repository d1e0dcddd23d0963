/*
 * Same behaviour as Errors.fail: fail always throws IllegalArgumentException with the given
 * message.
 */
package auth.bridge;

public final class Failures {
  private Failures() {}

  public static void fail(String message) {
    throw new IllegalArgumentException(message);
  }
}
