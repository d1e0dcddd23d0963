package factors;

public final class PhoneFactorAssertion extends FactorAssertion {
  public PhoneFactorAssertion(PhoneCredential credential) {
  }
}
