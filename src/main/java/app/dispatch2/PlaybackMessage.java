/*
 * Holds a message target: the channel, its index and the session key name, all final and fixed at
 * construction.
 */
package app.dispatch2;

import app.common.PlaybackChannel;

/** A message for one playback channel and index, naming the session key it belongs to. */
public final class PlaybackMessage {
    public final PlaybackChannel channel;
    public final int index;
    public final String keyName;

    public PlaybackMessage(PlaybackChannel channel, int index, String keyName) {
        this.channel = channel;
        this.index = index;
        this.keyName = keyName;
    }
}
