package app.ciphers;

/** Encrypts the stored values. */
public interface StorageCipher {
}
