/*
 * Mutable holder of sample rate, channel count and bitrate; each starts at zero.
 */
package app.audio;

/** Audio encoder settings, updated from the format the encoder accepts. */
public final class AudioSettings {
    public int sampleRate;
    public int channelCount;
    public int bitrate;
}
