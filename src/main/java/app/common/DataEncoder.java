package app.common;

/** The output encoder handed to playback listeners along with their state. */
public final class DataEncoder {
}
