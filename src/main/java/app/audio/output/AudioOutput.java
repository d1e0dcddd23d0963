/*
 * Holds the output's capabilities receiver, null until one is set.
 */
package app.audio.output;

/** An audio output; its receiver is null until capabilities are watched. */
public final class AudioOutput {
    public CapabilitiesReceiver capabilitiesReceiver;
}
