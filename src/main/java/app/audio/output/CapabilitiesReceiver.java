/*
 * Keeps the context and audio attributes it was built with, plus the currently routed device and
 * the latest capabilities pushed to it.
 */
package app.audio.output;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;

/** Follows the routed audio device and keeps the capabilities that go with it. */
public final class CapabilitiesReceiver {
    public final Context context;
    public final AudioAttributes attributes;
    /**
     * Null until a device is assigned.
     */
    public AudioDeviceInfo routedDevice;
    public AudioCapabilities capabilities;

    public CapabilitiesReceiver(Context context, AudioAttributes attributes) {
        this.context = context;
        this.attributes = attributes;
    }

    /**
     * Replaces the stored capabilities as a whole; a null argument clears them.
     */
    public void onCapabilitiesChanged(AudioCapabilities capabilities) {
        this.capabilities = capabilities;
    }
}
