/*
 * Holds a reference to a collection of surface configs; toString appends the collection's own
 * form, for example FeatureSet[a, b] for a two-element list.
 */
package app.features;

import java.util.Collection;

/** A feature group; the surface configs it supplies itself are left out of stream spec computation. */
public final class FeatureSet {
    public final Collection<?> surfaceConfigs;

    public FeatureSet(Collection<?> surfaceConfigs) {
        this.surfaceConfigs = surfaceConfigs;
    }

    @Override
    public String toString() {
        return "FeatureSet" + surfaceConfigs;
    }
}
