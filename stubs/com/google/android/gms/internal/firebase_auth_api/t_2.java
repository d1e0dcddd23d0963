// Stand-in for the sign-in SDK's link-federated-credential request (obfuscated name).
package com.google.android.gms.internal.firebase_auth_api;

public class t_2 extends m0_2 {
  public t_2(r8.d_2 credential) {
    this.n = credential;
  }

  @Override
  public String a() {
    return "linkFederatedCredential";
  }
}
