package app.util;

/** A camera state change. */
public final class StateChange {
}
