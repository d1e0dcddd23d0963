package app.camera;

/** A camera preview use case, shown on a surface the engine draws as a texture. */
public final class Preview {
    public final Object resolutionSelector;
    public int targetRotation;
    /** The surface id while a surface provider is set, else null. */
    public Long surfaceId;

    Preview(Object resolutionSelector, int targetRotation) {
        this.resolutionSelector = resolutionSelector;
        this.targetRotation = targetRotation;
    }
}
