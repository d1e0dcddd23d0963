package app.util;

/** A dynamic-range profile of an output. */
public final class RangeProfile {
}
