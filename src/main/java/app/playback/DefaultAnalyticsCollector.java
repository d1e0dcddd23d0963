package app.playback;

import android.os.SystemClock;

import app.dispatch2.MediaPeriodId;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stamps player events with their time and period and hands them to the analytics listeners. */
public final class DefaultAnalyticsCollector {
    public interface Listener {
        void onEvent(EventTime time, int eventId, AnalyticsEvent event);
    }

    public static final class EventTime {
        public final long realtimeMs;
        public final MediaPeriodId mediaPeriodId;

        EventTime(long realtimeMs, MediaPeriodId mediaPeriodId) {
            this.realtimeMs = realtimeMs;
            this.mediaPeriodId = mediaPeriodId;
        }
    }

    public static final class PeriodQueue {
        // The period the renderers are reading from; null before playback.
        public MediaPeriodId readingPeriodId;
    }

    public final PeriodQueue periodQueue = new PeriodQueue();
    public final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public EventTime eventTimeFor(MediaPeriodId mediaPeriodId) {
        return new EventTime(SystemClock.elapsedRealtime(), mediaPeriodId);
    }

    public void sendEvent(EventTime time, int eventId, AnalyticsEvent event) {
        for (Listener listener : listeners) {
            listener.onEvent(time, eventId, event);
        }
    }
}
