/*
 * Holds one component reference, fixed at construction and never replaced.
 */
package app.core;

/** Holds a component (an AudioOutput for routing listeners). */
public final class ComponentHolder {
    public final Object component;

    public ComponentHolder(Object component) {
        this.component = component;
    }
}
