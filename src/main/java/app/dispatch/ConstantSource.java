/*
 * The value is wrapped once at construction, so even a null value counts as set.
 */
package app.dispatch;

/** An observable whose value never changes. */
public final class ConstantSource {
  public final ValueResult future;

  public ConstantSource(Object value) {
    this.future = new ValueResult(value);
  }
}
