/*
 * Immutable pair read off the channel; PhoneCredential.create takes the same two values in the
 * same order.
 */
package authplugin;

public final class PhoneCredentialArgs {
  public final String verificationId;
  public final String verificationCode;

  public PhoneCredentialArgs(String verificationId, String verificationCode) {
    this.verificationId = verificationId;
    this.verificationCode = verificationCode;
  }
}
