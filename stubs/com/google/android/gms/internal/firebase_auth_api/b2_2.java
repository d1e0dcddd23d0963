// Stand-in for the sign-in SDK's start-MFA-enrollment response (obfuscated name).
package com.google.android.gms.internal.firebase_auth_api;

public class b2_2 implements j0_2 {
  private final String phoneSessionInfo;

  public b2_2(String phoneSessionInfo) {
    this.phoneSessionInfo = phoneSessionInfo;
  }

  public String a() {
    return phoneSessionInfo;
  }
}
