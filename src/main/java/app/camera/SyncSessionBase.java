package app.camera;

/** A capture session that opens once all its surfaces are ready. */
public final class SyncSessionBase {
}
