package app.video;

/** Observes a video stream. */
public final class VideoStreamObserver {
}
