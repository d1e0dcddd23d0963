// Stand-in for the crypto library's PRF/MAC primitive interface (obfuscated name).
package com.google.android.gms.internal.firebase_auth_api;

import java.security.GeneralSecurityException;

public interface nb_2 {
  byte[] a(byte[] data, int length) throws GeneralSecurityException;
}
