/*
 * Encrypts and decrypts storage values with a Cipher that the caller has already initialised after
 * biometric authentication. Stored data is laid out as the IV followed by the ciphertext, and
 * decrypt relies on the decrypting Cipher's IV having the same length as the one written.
 */
package app.support;

import android.content.Context;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

import app.ciphers.StorageCipher;
import app.securestorage.StorageOptions;

/** Storage cipher using a Cipher unlocked by biometric authentication. */
public final class BiometricStorageCipher implements StorageCipher {
   private final Cipher cipher;

   public BiometricStorageCipher(Context context, Cipher cipher, StorageOptions options) {
      this.cipher = cipher;
   }

   @Override
   public byte[] encrypt(byte[] input) throws GeneralSecurityException {
      // doFinal also resets the cipher, so the same Cipher object can run again with its current
      // key and parameters.
      byte[] out = cipher.doFinal(input);
      byte[] iv = cipher.getIV();
      // For a 12-byte IV and 20 bytes of output, the result is 32 bytes: bytes 0 to 11 are the IV,
      // bytes 12 to 31 the ciphertext.
      return ByteBuffer.allocate(iv.length + out.length).put(iv).put(out).array();
   }

   /** Decrypts the part after the IV with the given Cipher, which the caller has set up to decrypt with that IV. */
   @Override
   public byte[] decrypt(byte[] input) throws GeneralSecurityException {
      // Skips as many leading bytes as the cipher's own IV holds; input shorter than that gives a
      // negative length and doFinal throws.
      int ivLength = cipher.getIV().length;
      return cipher.doFinal(input, ivLength, input.length - ivLength);
   }
}
