/*
 * Holds one final WindowInsets reference; null means the platform could not report the insets.
 */
package app.insets;

import android.view.WindowInsets;

/** The window insets at one moment; null when the platform cannot report them. */
public final class InsetsSnapshot {
    public final WindowInsets insets;

    public InsetsSnapshot(WindowInsets insets) {
        this.insets = insets;
    }
}
