/*
 * Describes what a routed audio device supports by keeping its list of AudioProfile entries.
 */
package app.audio.output;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioProfile;

import java.util.List;

/** What an audio output can play: the routed device's profiles (encodings, rates, channels). */
public final class AudioCapabilities {
    public final List<AudioProfile> profiles;

    AudioCapabilities(List<AudioProfile> profiles) {
        this.profiles = profiles;
    }

    /**
     * Reads the profiles from the device alone; AudioDeviceInfo.getAudioProfiles needs API level
     * 31 or higher.
     */
    public static AudioCapabilities forDevice(Context context, AudioAttributes attributes, AudioDeviceInfo device) {
        return new AudioCapabilities(device.getAudioProfiles());
    }
}
