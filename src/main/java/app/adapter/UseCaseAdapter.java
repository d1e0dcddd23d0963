package app.adapter;

import android.util.Range;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.auth.util.TaggedHolder;
import app.dispatch.CameraInternal;
import app.dispatch.CameraKey;
import app.dispatch.Coordinator;
import app.features.FeatureSet;
import app.session.ConfigFactory;
import app.util.ConfigDefaults;

/** Attaches use cases to a camera (and an optional secondary camera). */
public final class UseCaseAdapter {
    public final Object lock = new Object();
    public List<?> effects = new ArrayList<>();
    public Range<?> frameRateRange;
    public final Object cameraConfig;
    public final CameraInternal primaryCamera;
    public final CameraInternal secondaryCamera;
    /** Use cases already attached. */
    public final Collection<Object> appUseCases = new ArrayList<>();

    public UseCaseAdapter(CameraInternal camera, CameraInternal secondaryCamera, CameraKey cameraKey, CameraKey secondaryKey,
            ConfigDefaults layout, ConfigDefaults secondaryLayout, ConfigFactory configFactory, TaggedHolder surfaceManager,
            Coordinator coordinator) {
        this.primaryCamera = camera;
        this.secondaryCamera = secondaryCamera;
        this.cameraConfig = cameraKey.config;
    }

    /** Throws IllegalArgumentException when the cameras cannot stream that many surfaces at once. */
    public StreamSpecResult computeStreamSpecs(Collection<Object> useCases, boolean dual) {
        int max = primaryCamera.getMaxSurfaces() + (dual ? secondaryCamera.getMaxSurfaces() : 0);
        if (useCases.size() > max) {
            throw new IllegalArgumentException("No supported surface combination is found for " + useCases.size()
                    + " use cases (at most " + max + "): " + useCases);
        }
        return new StreamSpecResult();
    }

    /** Takes the feature group's own surface configs out of useCases; restore puts them back. */
    public static Removed applyFeatureGroup(Collection<Object> useCases, FeatureSet featureGroup) {
        List<Object> removed = new ArrayList<>();
        for (Object config : featureGroup.surfaceConfigs) {
            if (useCases.remove(config)) {
                removed.add(config);
            }
        }
        return new Removed(useCases, removed);
    }

    public static void restore(Removed removed) {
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
