// Stand-in for the crypto library's primitive registry interface (obfuscated name).
package com.google.android.gms.internal.firebase_auth_api;

import java.security.GeneralSecurityException;

public interface sa_2 {
  Object b(f5_2 serialization) throws GeneralSecurityException;
}
