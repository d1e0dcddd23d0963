/*
 * Hands each video output change to a fixed callback.
 */
package app.video;

import java.util.function.Consumer;

/** Hands video output events to its callback. */
public final class VideoOutputConsumer {
    public final Consumer<VideoOutputEvent> callback;

    public VideoOutputConsumer(Consumer<VideoOutputEvent> callback) {
        this.callback = callback;
    }
}
