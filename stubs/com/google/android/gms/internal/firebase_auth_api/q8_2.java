// Stand-in for the crypto library's pure-Java X25519 engine (obfuscated name).
package com.google.android.gms.internal.firebase_auth_api;

public class q8_2 {
  public q8_2(int kind) {
  }
}
