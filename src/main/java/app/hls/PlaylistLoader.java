/*
 * Keeps a final reference to a shared ValueHolder; the holder's value can change while the
 * reference stays fixed.
 */
package app.hls;

import app.holders.ValueHolder;

/** Loads playlists of the source held in holder. */
public final class PlaylistLoader {
    public final ValueHolder holder;

    public PlaylistLoader(ValueHolder holder) {
        this.holder = holder;
    }
}
