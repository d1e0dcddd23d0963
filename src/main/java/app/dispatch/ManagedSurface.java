/*
 * Adds no fields or methods to CaptureSurface; only its type tells the two apart.
 */
package app.dispatch;

import android.util.Size;
import android.view.Surface;

/** A capture surface released by the step that owns it rather than by the session. */
public final class ManagedSurface extends CaptureSurface {
    public ManagedSurface(Surface surface, Size size, int format) {
        super(surface, size, format);
    }
}
