package app.subtitles;

/** Marks text that is removed when the cue is built. */
public final class MarkerSpan {
}
