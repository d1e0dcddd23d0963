// Stand-in for the sign-in SDK's link-email-password request with a display name (obfuscated name).
package com.google.android.gms.internal.firebase_auth_api;

public class r_2 extends m0_2 {
  public final String userName;

  public r_2(r8.e credential, String userName) {
    this.n = credential;
    this.o = credential.a;
    this.userName = userName;
  }

  @Override
  public String a() {
    return "linkEmailAuthCredential";
  }
}
