/*
 * Extends ActionInfo, so getEmail returns the new address while previousEmail holds the replaced
 * one; both fields are final.
 */
package authimpl;

import codes.ActionInfo;

/** Action info of an email change: the new email and the one it replaces. */
public final class EmailChangeInfo extends ActionInfo {
  public final String previousEmail;

  public EmailChangeInfo(String email, String previousEmail) {
    super(email);
    this.previousEmail = previousEmail;
  }
}
