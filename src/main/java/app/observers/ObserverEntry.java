package app.observers;

/** An observer as registered with an ObserverRegistry. */
public final class ObserverEntry {
}
