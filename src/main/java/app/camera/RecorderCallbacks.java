package app.camera;

/** Where the recorder reports: stats (RecordingStats) and errorConsumer (ErrorConsumer). */
public final class RecorderCallbacks {
    public final Object stats;
    public final Object errorConsumer;

    public RecorderCallbacks(Object stats, Object errorConsumer) {
        this.stats = stats;
        this.errorConsumer = errorConsumer;
    }
}
