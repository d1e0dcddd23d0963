/*
 * Carries resolved audio recording settings as plain immutable ints, set once in the constructor.
 * Capture and encode sample rates are separate fields, so recording and encoding can use different
 * rates.
 */
package app.settings;

/** Resolved audio recording settings. */
public final class AudioSettings {
   public final int audioSource;
   public final int captureSampleRate;
   public final int encodeSampleRate;
   public final int channelCount;
   public final int audioFormat;

   public AudioSettings(int audioSource, int captureSampleRate, int encodeSampleRate, int channelCount, int audioFormat) {
      this.audioSource = audioSource;
      this.captureSampleRate = captureSampleRate;
      this.encodeSampleRate = encodeSampleRate;
      this.channelCount = channelCount;
      this.audioFormat = audioFormat;
   }
}
