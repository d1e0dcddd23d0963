package app.processing;

import android.view.Surface;

import app.imaging.FrameFormat;

import java.util.concurrent.atomic.AtomicBoolean;

/** Processes captured frames on its own thread, writing to an output surface. */
public final class CaptureProcessor {
    public final AtomicBoolean initialized = new AtomicBoolean();
    public final Thread thread;
    public final Surface outputSurface;
    public FrameFormat inputFormat = FrameFormat.DEFAULT;
    // The format the input was last built for.
    public FrameFormat configuredFormat;

    public CaptureProcessor(Thread thread, Surface outputSurface) {
        this.thread = thread;
        this.outputSurface = outputSurface;
    }

    /** Rebuilds the processor's input for the current input format, writing to output. */
    public void reconfigure(Surface output) {
        configuredFormat = inputFormat;
    }
}
