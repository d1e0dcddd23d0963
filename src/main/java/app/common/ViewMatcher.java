/*
 * A test on one Android view that answers true when it matches.
 */
package app.common;

import android.view.View;

public interface ViewMatcher {
    boolean matches(View view);
}
