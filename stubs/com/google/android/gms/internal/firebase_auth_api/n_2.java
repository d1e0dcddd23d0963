// Stand-in for the sign-in SDK's link-email-link request (obfuscated name).
package com.google.android.gms.internal.firebase_auth_api;

public class n_2 extends m0_2 {
  public n_2(r8.e credential) {
    this.n = credential;
    this.o = credential.a;
  }

  @Override
  public String a() {
    return "linkEmailAuthCredential";
  }
}
