package app.audio.output;

/** Marks that routing changes are being listened to. */
public interface RoutingCallback {
}
