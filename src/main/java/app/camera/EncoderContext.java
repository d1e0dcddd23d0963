/*
 * Immutable pairing of a DataEncoder with a state object, both stored as given.
 */
package app.camera;

import app.common.DataEncoder;

/** The output encoder paired with the playback state it encodes for. */
public final class EncoderContext {
    public final DataEncoder encoder;
    public final Object state;

    public EncoderContext(DataEncoder encoder, Object state) {
        this.encoder = encoder;
        this.state = state;
    }
}
