package app.camera.extensions;

/** A vendor camera-extension processor. */
public interface ExtensionProcessor {
}
