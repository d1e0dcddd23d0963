/*
 * Reads an activity's current window bounds and insets from WindowManager.getCurrentWindowMetrics,
 * which exists only from API 30. Every call asks the window manager again, so results follow
 * resizes and rotations.
 */
package app.window;

import android.app.Activity;
import android.graphics.Rect;

import app.insets.InsetsSnapshot;

/** Reads an activity's current window metrics (API 30 and later). */
public final class WindowBoundsHelper {
    public static final WindowBoundsHelper instance = new WindowBoundsHelper();

    public static Rect currentWindowBounds(Activity activity) {
        // Static, so it needs no instance.
        return activity.getWindowManager().getCurrentWindowMetrics().getBounds();
    }

    public InsetsSnapshot currentWindowInsets(Activity activity) {
        // Wraps the platform WindowInsets in a new InsetsSnapshot each call.
        return new InsetsSnapshot(activity.getWindowManager().getCurrentWindowMetrics().getWindowInsets());
    }
}
