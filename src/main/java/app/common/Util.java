/*
 * Converts microseconds to milliseconds and keeps the unset time marker unchanged.
 */
package app.common;

/** Small helpers of the player. */
public final class Util {
    // A time that is not set; it stays unset through conversions.
    public static final long TIME_UNSET = -9223372036854775807L;

    private Util() {}

    public static long toMillis(long us) {
        // Integer division truncates toward zero: 2500000 becomes 2500, 1999 becomes 1, and -1500
        // becomes -1.
        return us == TIME_UNSET ? us : us / 1000L;
    }
}
