package app.camera;

import app.async.ListenableResult;
import app.futures.DataVerifier;
import app.futures.ImmediateResults;

/** A copy of recorded audio that must be prepared before it starts. */
public final class SpeechMemoryCopy {
    private boolean prepared;

    public void prepare() {
        prepared = true;
    }

    public ListenableResult start() {
        return prepared ? ImmediateResults.of(null) : new DataVerifier(new IllegalStateException("Not prepared"), 1);
    }
}
