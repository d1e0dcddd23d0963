/*
 * Holds the value a finished bridge call produced.
 */
package auth.bridge;

/** The value a finished bridge call produced. */
public final class CallResult {
  public final Object value;

  public CallResult(Object value) {
    this.value = value;
  }
}
