// Stand-in for the sign-in SDK's error pass-through listener (obfuscated name).
package com.google.android.gms.internal.firebase_auth_api;

public interface h_2 {
  void zza_2(String errorMessage);
}
