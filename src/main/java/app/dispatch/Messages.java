/*
 * joinInts("size ", 3, 4, "x") gives "size 3x4"; the middle text is the last argument.
 */
package app.dispatch;

public final class Messages {
    private Messages() {}

    /** prefix + a + middle + b. */
    public static String joinInts(String prefix, int a, int b, String middle) {
        return prefix + a + middle + b;
    }
}
