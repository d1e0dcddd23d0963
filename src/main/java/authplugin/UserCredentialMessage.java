/*
 * Built by AuthConverters.toUserCredential from a SignInResult; the user reference is shared, not
 * copied.
 */
package authplugin;

import authimpl.UserRecord;

/** Channel message describing a sign-in's user. */
public final class UserCredentialMessage {
  public final UserRecord user;

  public UserCredentialMessage(UserRecord user) {
    this.user = user;
  }
}
