package app.common;

/** A playback channel that messages are addressed to. */
public final class PlaybackChannel {
}
