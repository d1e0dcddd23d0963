/*
 * The test hands one to TaggedHolder.attachCredential as a request's listener.
 */
package factors;

import com.google.firebase.auth.FirebaseAuth;

/** Receives the outcome of a sign-in request on behalf of an auth instance. */
public class SignInListener implements s8.x_2 {
  public SignInListener(FirebaseAuth auth) {
  }
}
