/*
 * Byte holder that clones on construction and on every read, so no caller shares its array.
 */
package app.bytes;

public final class SecretBytes {
    private final byte[] bytes;

    public SecretBytes(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }
}
