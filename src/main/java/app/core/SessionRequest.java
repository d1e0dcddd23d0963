/*
 * Groups use cases, effects and a frame-rate range; the lists are stored as given, not copied, so
 * later changes by the caller show through.
 */
package app.core;

import android.util.Range;

import java.util.List;

/** Use cases to add, with their effects and target frame rate range. */
public final class SessionRequest {
    public final List<?> useCases;
    public final List<?> effects;
    public final Range<?> frameRateRange;

    public SessionRequest(List<?> useCases, List<?> effects, Range<?> frameRateRange) {
        this.useCases = useCases;
        this.effects = effects;
        this.frameRateRange = frameRateRange;
    }
}
