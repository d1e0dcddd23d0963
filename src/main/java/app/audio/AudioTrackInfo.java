package app.audio;

/** Describes an audio track that was set up. */
public final class AudioTrackInfo {
}
