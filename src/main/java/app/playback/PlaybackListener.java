package app.playback;

import android.content.Context;
import android.media.metrics.MediaMetricsManager;
import android.media.metrics.PlaybackStateEvent;

import app.camera.EncoderContext;
import app.common.EventDescriptor;
import app.dispatch2.PlaybackMessage;

/** Playback metrics listener: tracks sessions and holds the messages and events to report. */
public class PlaybackListener implements PlaybackSession {
    // The platform media-metrics session this player reports to.
    public final android.media.metrics.PlaybackSession metricsSession;
    public final PlaybackTracker tracker = new PlaybackTracker();
    public PlaybackMessage message;
    public PlaybackMessage secondaryMessage;
    public PlaybackMessage tertiaryMessage;
    // The last finished batch of events and the encoder context to report it with.
    public EventDescriptor pendingEvents;
    public EncoderContext encoderContext;

    public PlaybackListener(Context context) {
        metricsSession = context.getSystemService(MediaMetricsManager.class).createPlaybackSession();
        tracker.listener = this;
    }

    public void handleEvents(EventDescriptor events, EncoderContext context) {
        pendingEvents = events;
        encoderContext = context;
    }

    public static void reportPlaybackState(PlaybackListener listener, PlaybackStateEvent event) {
        listener.metricsSession.reportPlaybackStateEvent(event);
    }

    // Metrics are reported per state event (reportPlaybackState); a new active session needs no setup here.
    public void onSessionActive(UpdateRequest request, String id) {
    }
}
