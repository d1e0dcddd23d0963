/*
 * Declares the MAC operation, which may throw GeneralSecurityException to its callers.
 */
package app.crypto;

import java.security.GeneralSecurityException;

/** A MAC primitive: the first length bytes of the tag of data. */
public interface Primitive {
    byte[] a(byte[] data, int length) throws GeneralSecurityException;
}
