/*
 * Immutable pair; the int operation is kept exactly as the backend sent it and is not mapped to
 * ActionOperation here.
 */
package authimpl;

import codes.ActionInfo;

/** The backend's answer to an action-code check: the operation code and its info, if any. */
public final class ActionCodeLookup {
  public final int operation;
  public final ActionInfo info;

  public ActionCodeLookup(int operation, ActionInfo info) {
    this.operation = operation;
    this.info = info;
  }
}
