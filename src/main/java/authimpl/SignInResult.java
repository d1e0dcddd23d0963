/*
 * Built by ResolverContinuation and turned into a UserCredentialMessage by AuthConverters.
 */
package authimpl;

/** What a finished sign-in gives: the signed-in user. */
public final class SignInResult {
  public final UserRecord user;

  public SignInResult(UserRecord user) {
    this.user = user;
  }
}
