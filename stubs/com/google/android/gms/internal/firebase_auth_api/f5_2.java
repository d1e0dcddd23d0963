// Stand-in for the crypto library's parsed key serialization (obfuscated name).
package com.google.android.gms.internal.firebase_auth_api;

public class f5_2 {
  private final d5_2 key;

  public f5_2(d5_2 key) {
    this.key = key;
  }

  public d5_2 a() {
    return key;
  }
}
