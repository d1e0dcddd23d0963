/*
 * Computes an AES-CMAC tag of data and returns its first length bytes. Subkey K1 comes from
 * doubling the AES encryption of a zero block and K2 from doubling K1; the last block is padded
 * and masked, then AES is chained over all blocks CBC-style from a zero block.
 */
package app.mac;

import com.google.android.gms.internal.firebase_auth_api.ob_2;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.crypto.Primitive;

/** AES-CMAC (RFC 4493) on the plain AES block cipher, with no special provider. */
public final class CmacPrimitive implements Primitive, ob_2 {
    private final SecretKeySpec key;

    public CmacPrimitive(byte[] key) {
        this.key = new SecretKeySpec(key, "AES");
    }

    @Override
    public byte[] a(byte[] data, int length) throws GeneralSecurityException {
        Cipher aes = Cipher.getInstance("AES/ECB/NoPadding");
        aes.init(Cipher.ENCRYPT_MODE, key);
        byte[] k1 = dbl(aes.doFinal(new byte[16]));
        // An empty input still counts as one block: 0 bytes give 1 block with lastStart 0, and 17
        // bytes give 2 blocks with lastStart 16.
        int blocks = Math.max(1, (data.length + 15) / 16);
        int lastStart = (blocks - 1) * 16;
        boolean complete = data.length > 0 && data.length % 16 == 0;
        // A complete last block is masked with K1; a partial one is padded with 10..0 and masked with K2.
        byte[] mask = complete ? k1 : dbl(k1);
        byte[] last = Arrays.copyOf(Arrays.copyOfRange(data, lastStart, data.length), 16);
        if (!complete) {
            // Padding example: with 5 data bytes in the last block, index 5 becomes 0x80 and the
            // remaining bytes stay zero from copyOf.
            last[data.length - lastStart] = (byte) 0x80;
        }
        byte[] x = new byte[16];
        for (int b = 0; b < blocks; b++) {
            for (int i = 0; i < 16; i++) {
                // Earlier blocks are XORed in raw; only the final block uses the padded, masked
                // copy.
                x[i] ^= b < blocks - 1 ? data[b * 16 + i] : (byte) (last[i] ^ mask[i]);
            }
            x = aes.doFinal(x);
        }
        // length 16 returns the full tag, and a smaller length keeps only its leading bytes.
        return Arrays.copyOf(x, length);
    }

    private static byte[] dbl(byte[] in) {
        byte[] out = new byte[16];
        for (int i = 0; i < 16; i++) {
            // Shifts the 128-bit value left by one bit, carrying each byte's top bit into the byte
            // before it; when the top bit falls off, the last byte is XORed with 0x87, as
            // GF(2^128) doubling requires.
            out[i] = (byte) ((in[i] << 1) | (i < 15 ? (in[i + 1] & 0xff) >>> 7 : 0));
        }
        if ((in[0] & 0x80) != 0) {
            out[15] ^= (byte) 0x87;
        }
        return out;
    }
}
