package app.audio.output;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;

/** What an audio output can play: encodings and channel counts. */
public final class AudioCapabilities {
    public final int[] encodings;
    public final int[] channelCounts;

    AudioCapabilities(int[] encodings, int[] channelCounts) {
        this.encodings = encodings;
        this.channelCounts = channelCounts;
    }

    public static AudioCapabilities forDevice(Context context, AudioAttributes attributes, AudioDeviceInfo device) {
        return new AudioCapabilities(device.getEncodings(), device.getChannelCounts());
    }
}
