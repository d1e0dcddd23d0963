package app.audio;

/** Counters of an audio renderer; writers hold its monitor. */
public final class AudioStats {
}
