/*
 * Immutable; the private constructor forces creation through create, which passes both values
 * through unchanged and checks neither for null or emptiness.
 */
package factors;

/** A phone credential: the verification id and the code the user received. */
public final class PhoneCredential {
  public final String verificationId;
  public final String smsCode;

  private PhoneCredential(String verificationId, String smsCode) {
    this.verificationId = verificationId;
    this.smsCode = smsCode;
  }

  public static PhoneCredential create(String verificationId, String smsCode) {
    return new PhoneCredential(verificationId, smsCode);
  }
}
