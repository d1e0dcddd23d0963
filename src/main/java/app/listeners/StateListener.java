/*
 * Single-method step that runs and returns a value, which may be null.
 */
package app.listeners;

/** A step run by a store's guarded runner; it may return a value. */
public interface StateListener {
    Object run();
}
