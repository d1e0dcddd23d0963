package app.adapter;

/** Stream specs computed for a set of use cases (the caller only needs them to exist). */
public final class StreamSpecResult {
}
