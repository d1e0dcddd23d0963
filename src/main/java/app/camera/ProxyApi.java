package app.camera;

import android.util.Size;

/** The FocusMeteringActionBuilder and ResolutionStrategy APIs that Dart calls. */
public final class ProxyApi {
    public final ProxyApiRegistrar registrar;

    public ProxyApi(ProxyApiRegistrar registrar) {
        this.registrar = registrar;
    }

    /** A builder metering point for AF, AE and AWB. */
    FocusMeteringAction.Builder pigeon_defaultConstructor(Object point) {
        return new FocusMeteringAction.Builder(point, FocusMeteringAction.FLAG_AF | FocusMeteringAction.FLAG_AE | FocusMeteringAction.FLAG_AWB);
    }

    FocusMeteringAction.Builder withMode(Object point, long mode) {
        return new FocusMeteringAction.Builder(point, (int) mode);
    }

    void addPoint(FocusMeteringAction.Builder builder, Object point) {
        builder.addPoint(point, FocusMeteringAction.FLAG_AF | FocusMeteringAction.FLAG_AE | FocusMeteringAction.FLAG_AWB);
    }

    void addPointWithMode(FocusMeteringAction.Builder builder, Object point, long mode) {
        builder.addPoint(point, (int) mode);
    }

    void disableAutoCancel(FocusMeteringAction.Builder builder) {
        builder.autoCancel = false;
    }

    FocusMeteringAction build(FocusMeteringAction.Builder builder) {
        return new FocusMeteringAction(builder);
    }

    ResolutionStrategy pigeon_defaultConstructor(Size boundSize, long fallbackRule) {
        return new ResolutionStrategy(boundSize, (int) fallbackRule);
    }

    ResolutionStrategy highestAvailableStrategy() {
        return ResolutionStrategy.HIGHEST_AVAILABLE;
    }

    Size getBoundSize(ResolutionStrategy strategy) {
        return strategy.boundSize;
    }

    long getFallbackRule(ResolutionStrategy strategy) {
        return strategy.fallbackRule;
    }
}
