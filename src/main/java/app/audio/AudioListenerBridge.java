/*
 * Links an audio renderer to its owning player, whose audio listeners and analytics collector are
 * reached through owner.
 */
package app.audio;

import app.playback.DefaultAnalyticsCollector;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/** Joins an audio renderer to the player that owns it. */
public final class AudioListenerBridge {
    /** The player side: its audio listeners and analytics collector. */
    public static final class Owner {
        /**
         * Copy-on-write, so listeners can be added or removed while others are being notified.
         */
        public final List<Consumer<Object>> audioListeners = new CopyOnWriteArrayList<>();
        public final DefaultAnalyticsCollector analyticsCollector = new DefaultAnalyticsCollector();
    }

    public final Owner owner;

    public AudioListenerBridge(Owner owner) {
        this.owner = owner;
    }
}
