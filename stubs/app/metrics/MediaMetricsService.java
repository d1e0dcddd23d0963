// Stands in for the platform media-metrics service: keeps the state events each playback session reports.
package app.metrics;

import android.media.metrics.IMediaMetricsManager;
import android.media.metrics.PlaybackStateEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaMetricsService extends IMediaMetricsManager.Default {
    public final Map<String, List<PlaybackStateEvent>> stateEvents = new HashMap<>();

    @Override
    public void reportPlaybackStateEvent(String sessionId, PlaybackStateEvent event, int userId) {
        stateEvents.computeIfAbsent(sessionId, id -> new ArrayList<>()).add(event);
    }
}
