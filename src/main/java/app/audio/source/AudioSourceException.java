/*
 * Checked exception for audio source failures, carrying only a message.
 */
package app.audio.source;

/** An audio source failure that the recorder reports. */
public final class AudioSourceException extends Exception {
    public AudioSourceException(String message) {
        super(message);
    }
}
