/*
 * Immutable pair of an ActionOperation and the ActionCodeData it concerns.
 */
package authplugin;

public final class ActionCodeResult {
  public final ActionOperation operation;
  public final ActionCodeData data;

  public ActionCodeResult(ActionOperation operation, ActionCodeData data) {
    this.operation = operation;
    this.data = data;
  }
}
