package app.ciphers;

import java.security.GeneralSecurityException;
import java.security.Key;

/** Protects the storage key; made by a KeyAlgorithm's factory. */
public interface KeyCipher {
   byte[] wrap(Key key) throws GeneralSecurityException;

   Key unwrap(byte[] wrapped, String algorithm) throws GeneralSecurityException;
}
