package app.ciphers;

import java.security.GeneralSecurityException;

/** Encrypts the stored values; the IV comes in front of the ciphertext. */
public interface StorageCipher {
   byte[] encrypt(byte[] input) throws GeneralSecurityException;
}
