package app.camera;

/** A camera preview use case, shown on a surface the engine draws as a texture. */
public final class Preview {
    public int targetRotation;
    /** The surface id while a surface provider is set, else null. */
    public Long surfaceId;

    Preview(int targetRotation) {
        this.targetRotation = targetRotation;
    }
}
