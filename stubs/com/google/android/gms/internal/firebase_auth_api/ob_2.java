// Stand-in for the crypto library's short-input PRF (obfuscated name).
package com.google.android.gms.internal.firebase_auth_api;

import java.security.GeneralSecurityException;

public interface ob_2 {
  byte[] a(byte[] data, int length) throws GeneralSecurityException;
}
