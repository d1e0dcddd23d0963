// Stand-in for the crypto library's AES key template (obfuscated name).
package com.google.android.gms.internal.firebase_auth_api;

public class g6_2 {
  public final int a;
  public final a5_2 b;

  public g6_2(int keySize, a5_2 params) {
    this.a = keySize;
    this.b = params;
  }
}
