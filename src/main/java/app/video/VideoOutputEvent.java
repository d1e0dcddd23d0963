package app.video;

/** A change of the video output. */
public final class VideoOutputEvent {
}
