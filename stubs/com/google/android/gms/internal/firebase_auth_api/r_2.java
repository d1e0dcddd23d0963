// Stand-in for the sign-in SDK's link-email-password request with a display name (obfuscated name).
package com.google.android.gms.internal.firebase_auth_api;

public class r_2 extends m0_2 {
  public r_2(r8.e credential, String userName) {
    this.n = credential;
    this.o = credential.a;
  }

  @Override
  public String a() {
    return "linkEmailAuthCredential";
  }
}
