/*
 * Sorts requested use cases into newly added and already attached ones, using membership in
 * appUseCases. It then asks the surface manager to compute camera configurations for the primary
 * camera, and first for the secondary camera when dual is set. applyFeatureGroup and restore form
 * a pair: the first removes a feature group's surface configs from a collection in place and
 * records exactly what it removed, and the second appends those configs back.
 */
package app.adapter;

import android.util.Range;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.auth.util.TaggedHolder;
import app.dispatch.CameraInternal;
import app.dispatch.CameraKey;
import app.dispatch.Coordinator;
import app.dispatch.i0_2;
import app.features.FeatureSet;
import app.session.ConfigFactory;
import app.util.ConfigDefaults;
import app.util.w1_2;

/** Attaches use cases to a camera (and an optional secondary camera). */
public final class UseCaseAdapter {
    public final Object lock = new Object();
    public List<?> effects = new ArrayList<>();
    /**
     * Passed unchanged into every computation; stays null until assigned.
     */
    public Range<?> frameRateRange;
    public final Object cameraConfig;
    public final CameraInternal primaryCamera;
    public final CameraInternal secondaryCamera;
    private final TaggedHolder surfaceManager;
    /** Use cases already attached. */
    public final Collection<Object> appUseCases = new ArrayList<>();

    public UseCaseAdapter(CameraInternal camera, CameraInternal secondaryCamera, CameraKey cameraKey, CameraKey secondaryKey,
            ConfigDefaults layout, ConfigDefaults secondaryLayout, ConfigFactory configFactory, TaggedHolder surfaceManager,
            Coordinator coordinator) {
        this.primaryCamera = camera;
        this.secondaryCamera = secondaryCamera;
        this.cameraConfig = cameraKey.config;
        this.surfaceManager = surfaceManager;
    }

    /** Throws IllegalArgumentException when a camera cannot stream the use cases at once. */
    public StreamSpecResult computeStreamSpecs(Collection<Object> useCases, boolean dual) {
        ArrayList<w1_2> added = new ArrayList<>(), attached = new ArrayList<>();
        // A use case counts as attached only if appUseCases already contains it by equals. Every
        // use case must be a w1_2, or the cast throws ClassCastException.
        for (Object useCase : useCases) {
            (appUseCases.contains(useCase) ? attached : added).add((w1_2) useCase);
        }
        // With dual set, the secondary camera is computed first; if that throws, the primary is
        // never tried, and only the primary's result is returned.
        if (dual) {
            specs(secondaryCamera, added, attached);
        }
        return new StreamSpecResult(specs(primaryCamera, added, attached));
    }

    private f0.k specs(CameraInternal camera, ArrayList<w1_2> added, ArrayList<w1_2> attached) {
        return surfaceManager.computeCameraConfigs(0, (i0_2) camera.getInternalInfo(), added, attached,
                (a0.a0_2) cameraConfig, frameRateRange, false);
    }

    /** Takes the feature group's own surface configs out of useCases; restore puts them back. */
    public static Removed applyFeatureGroup(Collection<Object> useCases, FeatureSet featureGroup) {
        // Only configs that were actually removed are recorded, so restore never adds one the
        // collection did not hold. Example: useCases [A, B, C] with group configs [B, D] removes B
        // and records [B]; restore then gives [A, C, B] for a list.
        List<Object> removed = new ArrayList<>();
        for (Object config : featureGroup.surfaceConfigs) {
            if (useCases.remove(config)) {
                removed.add(config);
            }
        }
        return new Removed(useCases, removed);
    }

    public static void restore(Removed removed) {
        // addAll appends, so in a list the restored configs land at the end rather than at their
        // old positions.
        removed.from.addAll(removed.configs);
    }

    /** Surface configs taken out of a use-case collection. */
    public static final class Removed {
        final Collection<Object> from;
        final List<Object> configs;

        Removed(Collection<Object> from, List<Object> configs) {
            this.from = from;
            this.configs = configs;
        }
    }
}
