package app.playback;

/** A playback session, as listener sets hand it around. */
public interface PlaybackSession {
}
