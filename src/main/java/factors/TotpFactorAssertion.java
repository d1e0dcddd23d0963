package factors;

/** A TOTP factor: the enrolled factor's id and the one-time password. */
public final class TotpFactorAssertion extends FactorAssertion {
  public final String enrollmentId;
  public final String oneTimePassword;

  public TotpFactorAssertion(String enrollmentId, String oneTimePassword) {
    this.enrollmentId = enrollmentId;
    this.oneTimePassword = oneTimePassword;
  }
}
