// Stand-in for the crypto library's registered primitive constructor (obfuscated name).
package com.google.android.gms.internal.firebase_auth_api;

import java.security.GeneralSecurityException;

public class pa_2 {
  /** Builds a primitive from a key. */
  public interface Constructor {
    Object a_4(d5_2 key) throws GeneralSecurityException;
  }

  public final Constructor c;

  public pa_2(Constructor constructor) {
    this.c = constructor;
  }
}
