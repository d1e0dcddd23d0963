package app.quirks;

/** Device quirks that adjust image processing. */
public final class QuirkSet {
}
