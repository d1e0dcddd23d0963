/*
 * Throws IllegalStateException with the caller's message; throwIllegalState never returns
 * normally.
 */
package app.common;

public final class Checks {
    private Checks() {}

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
