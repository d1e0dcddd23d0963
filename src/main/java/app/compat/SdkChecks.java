/*
 * Reports an incompatible platform by always throwing UnsupportedOperationException with the given
 * message.
 */
package app.compat;

public final class SdkChecks {
    private SdkChecks() {}

    public static void reportIncompatible(String message) {
        throw new UnsupportedOperationException(message);
    }
}
