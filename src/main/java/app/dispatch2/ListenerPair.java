/*
 * Pairs two final values, kept in the order they were given.
 */
package app.dispatch2;

/** The two values a ResultSink receives ahead of the update context. */
public final class ListenerPair {
    public final Object first;
    public final Object second;

    public ListenerPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
