package app.common;

/** Describes one finished batch of playback events. */
public final class EventDescriptor {
}
