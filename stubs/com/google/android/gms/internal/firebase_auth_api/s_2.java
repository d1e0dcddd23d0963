// Stand-in for the sign-in SDK's link-phone request (obfuscated name).
package com.google.android.gms.internal.firebase_auth_api;

public class s_2 extends m0_2 {
  public s_2(r8.t_2 credential, int unused) {
    this.n = credential;
  }

  @Override
  public String a() {
    return "linkPhoneAuthCredential";
  }
}
