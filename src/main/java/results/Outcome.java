/*
 * value holds a result, VoidValue.INSTANCE or a Failure; only instanceof tells them apart.
 */
package results;

/** The result of a call: a value, or a {@link Failure} holding the error. */
public final class Outcome {
  public final Object value;

  public Outcome(Object value) {
    this.value = value;
  }
}
