package app.camera;

import android.util.Size;

/** The size to aim for when choosing a resolution, and where to look if it is not available. */
public final class ResolutionStrategy {
    public static final int FALLBACK_RULE_NONE = 0;
    /** Picks the highest available resolution. */
    public static final ResolutionStrategy HIGHEST_AVAILABLE = new ResolutionStrategy(null, FALLBACK_RULE_NONE);

    public final Size boundSize;
    public final int fallbackRule;

    ResolutionStrategy(Size boundSize, int fallbackRule) {
        this.boundSize = boundSize;
        this.fallbackRule = fallbackRule;
    }
}
