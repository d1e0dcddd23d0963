// Stand-in for the sign-in SDK's finish-MFA-sign-in request (obfuscated name).
package com.google.android.gms.internal.firebase_auth_api;

public class p_2 extends m0_2 {
  public p_2(Object assertion, String sessionInfo, String tenantId) {
  }

  @Override
  public String a() {
    return "finalizeMfaSignIn";
  }
}
