/*
 * Holds an audio source's state, buffer provider, recording stream, worker, queued buffers and
 * last amplitude. setState takes a numeric code and maps it onto the State enum by position.
 */
package app.audio.source;

import app.media.encoder.BufferProvider;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicBoolean;

/** Records audio for the camera recorder. */
public final class AudioSource {
    /**
     * setState depends on this declaration order; reordering the constants changes what each code
     * means.
     */
    public enum State { CONFIGURED, STARTED, RELEASED }

    /** The recording stream. */
    public static final class Stream {
        public final AtomicBoolean closed = new AtomicBoolean(false);
    }

    public State state = State.CONFIGURED;
    public BufferProvider bufferProvider;
    public final Stream stream = new Stream();
    public final AudioWorker worker;
    public final ArrayDeque<Object> buffers = new ArrayDeque<>();
    public double amplitude;

    public AudioSource(AudioWorker worker) {
        this.worker = worker;
    }

    public void setBufferProvider(BufferProvider bufferProvider) {
        this.bufferProvider = bufferProvider;
    }

    public void clearBuffers() {
        buffers.clear();
    }

    /** Codes count from 1: 1 configured, 2 started, 3 released. */
    public void setState(int code) {
        // Example: code 2 reads values()[1], which is STARTED; code 0 or 4 throws
        // ArrayIndexOutOfBoundsException.
        state = State.values()[code - 1];
    }
}
