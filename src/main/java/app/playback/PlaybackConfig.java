package app.playback;

/** Playback configuration, carrying the state its events are encoded with. */
public final class PlaybackConfig {
    public final Object state;

    public PlaybackConfig(Object state) {
        this.state = state;
    }
}
