// Stand-in for the crypto library's AES-SIV key template (obfuscated name).
package com.google.android.gms.internal.firebase_auth_api;

public class q7_2 {
  public final int a;
  public final a5_2 b;

  public q7_2(int keySize, a5_2 params) {
    this.a = keySize;
    this.b = params;
  }
}
