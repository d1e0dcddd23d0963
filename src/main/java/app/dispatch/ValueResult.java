/*
 * A null value still comes wrapped, so it differs from having no value.
 */
package app.dispatch;

/** Wraps an observable's value; a missing wrapper means no value was set yet. */
public final class ValueResult {
  public final Object value;

  public ValueResult(Object value) {
    this.value = value;
  }
}
