// Stand-in for the crypto library's output-prefix type (obfuscated name).
package com.google.android.gms.internal.firebase_auth_api;

public class r5 {
  public final int a;

  public r5(int value) {
    this.a = value;
  }
}
