package app.playback;

/** An event for analytics listeners; kind 1 is "audio disabled". */
public final class AnalyticsEvent {
    public final int kind;

    public AnalyticsEvent(int kind) {
        this.kind = kind;
    }
}
