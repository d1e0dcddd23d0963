/*
 * Single-method interface whose process call works off pending encoder work.
 */
package app.media.encoder;

/** The codec side of an encoder: works off what is pending. */
public interface EncoderHandle {
    void process();
}
