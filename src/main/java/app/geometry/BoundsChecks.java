/*
 * Helper whose fail method always throws IllegalArgumentException with the given message.
 */
package app.geometry;

public final class BoundsChecks {
    private BoundsChecks() {}

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
