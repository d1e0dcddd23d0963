// Stand-in for the crypto library's primitive constructor registry (obfuscated name).
package com.google.android.gms.internal.firebase_auth_api;

import java.util.Map;

public class qa_2 {
  public final Map<ra_2, pa_2> a;

  public qa_2(Map<ra_2, pa_2> constructors) {
    this.a = constructors;
  }
}
