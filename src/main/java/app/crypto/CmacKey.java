/*
 * Wraps secret bytes in a KeyMaterial holder; KeyMaterial's constructor is package-private, so
 * only code in app.crypto can create one.
 */
package app.crypto;

import app.bytes.SecretBytes;

public final class CmacKey {
    public final KeyMaterial keyMaterial;

    public CmacKey(SecretBytes bytes) {
        this.keyMaterial = new KeyMaterial(bytes);
    }

    public static final class KeyMaterial {
        public final SecretBytes bytes;

        KeyMaterial(SecretBytes bytes) {
            this.bytes = bytes;
        }
    }
}
