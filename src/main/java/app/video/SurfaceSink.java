package app.video;

import android.view.Surface;

/** Receives the surface to draw into. */
public interface SurfaceSink {
    /**
     * Called with the surface the producer should draw into.
     */
    void onSurface(Surface surface);
}
