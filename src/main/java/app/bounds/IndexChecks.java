/*
 * Throws IndexOutOfBoundsException whose text is the message followed directly by the size.
 */
package app.bounds;

public final class IndexChecks {
    private IndexChecks() {}

    public static void failOutOfBounds(int size, String message) {
        throw new IndexOutOfBoundsException(message + size);
    }
}
