package factors;

/** Proof of a second factor, handed to a multi-factor sign-in. */
public abstract class FactorAssertion {
}
