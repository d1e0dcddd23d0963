/*
 * ordinal throws ClassCastException for a non-enum and NullPointerException for null.
 */
package app.camera;

/** Enum helpers. */
public final class EnumUtils {
    private EnumUtils() {}

    public static int ordinal(Object state) {
        return ((Enum<?>) state).ordinal();
    }
}
