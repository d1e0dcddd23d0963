/*
 * Pairs a source with one Tracker created at construction; the tracker's HashMap of bundles starts
 * empty and accepts any key, including null.
 */
package app.hls;

import java.util.HashMap;
import java.util.Map;

/** An HLS source and its playlist tracker. */
public final class PlaylistSource {
    /** Tracks the playlist bundles by uri. */
    public static final class Tracker {
        public final Map<Object, Object> playlistBundles = new HashMap<>();
    }

    public final Tracker tracker = new Tracker();
}
