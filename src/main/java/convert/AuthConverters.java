/*
 * Converts a SignInResult to its channel message by passing on the same user reference; a null
 * result throws NullPointerException.
 */
package convert;

import authimpl.SignInResult;
import authplugin.UserCredentialMessage;

public final class AuthConverters {
  private AuthConverters() {}

  public static UserCredentialMessage toUserCredential(SignInResult result) {
    return new UserCredentialMessage(result.user);
  }
}
