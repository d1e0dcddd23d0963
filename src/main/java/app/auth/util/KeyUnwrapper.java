/*
 * Turns key material plus parameters into a usable primitive, or fails with
 * GeneralSecurityException.
 */
package app.auth.util;

import java.security.GeneralSecurityException;

/** Builds a primitive from key material and its parameters. */
public interface KeyUnwrapper {
    Object unwrap(Object value, Object params) throws GeneralSecurityException;
}
