/*
 * Holds the given list without copying it, so the caller and this object share it.
 */
package authimpl;

import java.util.List;

public final class SignInMethodsResult {
  public final List<String> signInMethods;

  public SignInMethodsResult(List<String> signInMethods) {
    this.signInMethods = signInMethods;
  }
}
