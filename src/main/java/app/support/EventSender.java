/*
 * Keeps the bridge through which audio events reach the player's listeners.
 */
package app.support;

import app.audio.AudioListenerBridge;

/** Posts audio events to the player's listeners. */
public final class EventSender {
    public final AudioListenerBridge listener;

    public EventSender(AudioListenerBridge listener) {
        this.listener = listener;
    }
}
