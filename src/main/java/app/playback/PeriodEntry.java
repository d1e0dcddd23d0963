package app.playback;

import app.dispatch2.MediaPeriodId;

/** A playback session: one window, or one period of it, under a generated id. */
public final class PeriodEntry {
    public final PlaybackTracker tracker;
    public final String id;
    public final int windowIndex;
    public final MediaPeriodId mediaPeriodId;
    // -1 until known.
    public long windowSequenceNumber;
    public boolean created;
    public boolean active;

    public PeriodEntry(PlaybackTracker tracker, String id, int windowIndex, MediaPeriodId mediaPeriodId) {
        this.tracker = tracker;
        this.id = id;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
        this.windowSequenceNumber = mediaPeriodId == null ? -1L : mediaPeriodId.windowSequenceNumber;
    }
}
