/*
 * Holds one playlist entry's Uri in a final public field.
 */
package app.hls;

import android.net.Uri;

/** A playlist entry. */
public final class PlaylistItem {
    public final Uri playlistUri;

    public PlaylistItem(Uri playlistUri) {
        this.playlistUri = playlistUri;
    }
}
