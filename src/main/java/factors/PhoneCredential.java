package factors;

/** A phone credential: the verification id and the code the user received. */
public final class PhoneCredential {
  private PhoneCredential() {}

  public static PhoneCredential create(String verificationId, String smsCode) {
    return new PhoneCredential();
  }
}
