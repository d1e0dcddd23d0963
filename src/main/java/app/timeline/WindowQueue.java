package app.timeline;

/** Scratch holder for window lookups. */
public final class WindowQueue {
}
