/*
 * Concatenates strings and ints into messages.
 */
package app.core;

public final class MessageParts {
    private MessageParts() {}

    public static String withInt(int value, String prefix) {
        // withInt(5, "n=") gives "n=5": the prefix is the second argument but comes first in the
        // text.
        return prefix + value;
    }

    public static String join(String a, int b, String c, int d, String e) {
        return a + b + c + d + e;
    }
}
