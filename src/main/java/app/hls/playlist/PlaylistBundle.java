/*
 * Mutable load state of one media playlist: refresh marks a load pending and records whether it
 * was forced, and load records the uri loaded last.
 */
package app.hls.playlist;

import android.net.Uri;

/** One media playlist: its load state and the last uri loaded. */
public final class PlaylistBundle {
    public boolean loadPending;
    public Uri loadedUri;
    public boolean forceRefresh;

    public void refresh(boolean force) {
        forceRefresh = force;
        loadPending = true;
    }

    public void load(Uri uri) {
        loadedUri = uri;
    }
}
