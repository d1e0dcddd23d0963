package app.util;

/** Called with the playback session an update is for. */
public interface ResultListener {
    /**
     * Receives the playback session an update belongs to.
     */
    void invoke(Object session);
}
