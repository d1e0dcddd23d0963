/*
 * Factory for a DataVerifier that is already completed successfully with the given value, through
 * kind 0.
 */
package app.futures;

/** Results that are complete from the start. */
public final class ImmediateResults {
    private ImmediateResults() {
    }

    public static DataVerifier of(Object value) {
        return new DataVerifier(value, 0);
    }
}
