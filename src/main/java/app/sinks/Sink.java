/*
 * Takes each listener of a listener set in turn, one call per listener.
 */
package app.sinks;

/** Receives each listener of a listener set in turn. */
public interface Sink {
    void accept(Object listener);
}
