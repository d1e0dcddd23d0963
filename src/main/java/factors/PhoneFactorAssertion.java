/*
 * FactorAssertion subtype wrapping one PhoneCredential, fixed at construction.
 */
package factors;

public final class PhoneFactorAssertion extends FactorAssertion {
  public final PhoneCredential credential;

  public PhoneFactorAssertion(PhoneCredential credential) {
    this.credential = credential;
  }
}
