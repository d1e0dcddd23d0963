package app.ciphers;

import java.security.GeneralSecurityException;

/** Encrypts the stored values and reads them back; the IV comes in front of the ciphertext. */
public interface StorageCipher {
   byte[] encrypt(byte[] input) throws GeneralSecurityException;

   /** The reverse of encrypt. */
   byte[] decrypt(byte[] input) throws GeneralSecurityException;
}
