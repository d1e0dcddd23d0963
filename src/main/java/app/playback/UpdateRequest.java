package app.playback;

import app.dispatch2.MediaPeriodId;
import app.timeline.Timeline;

/** The playback position an update is for: timeline, window and media period. */
public final class UpdateRequest {
    public final Timeline timeline;
    public final int windowIndex;
    public final MediaPeriodId mediaPeriodId;

    public UpdateRequest(Timeline timeline, int windowIndex, MediaPeriodId mediaPeriodId) {
        this.timeline = timeline;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
    }
}
