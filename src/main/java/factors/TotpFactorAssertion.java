package factors;

/** A TOTP factor: the enrolled factor's id and the one-time password. */
public final class TotpFactorAssertion extends FactorAssertion {
}
