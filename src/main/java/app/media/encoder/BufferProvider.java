package app.media.encoder;

/** Hands out input buffers of an encoder. */
public interface BufferProvider {
}
