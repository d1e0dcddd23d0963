package app.ciphers;

/** Protects the storage key; made by a KeyAlgorithm's factory. */
public interface KeyCipher {
}
