/*
 * Generates random ids from SecureRandom, encoded as URL-safe Base64 without padding or line
 * breaks.
 */
package app.support;

import android.util.Base64;

import java.security.SecureRandom;

/** Hands out random ids of the given number of 6-byte blocks, as URL-safe Base64. */
public final class IdGenerator {
    private static final SecureRandom random = new SecureRandom();
    public final int blocks;

    public IdGenerator(int blocks) {
        this.blocks = blocks;
    }

    public Object get() {
        // Six bytes give exactly 8 Base64 characters, so blocks 2 gives 12 bytes and a
        // 16-character id; blocks 0 gives an empty id.
        byte[] bytes = new byte[6 * blocks];
        random.nextBytes(bytes);
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
