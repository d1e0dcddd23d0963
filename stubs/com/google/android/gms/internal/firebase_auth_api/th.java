// Stand-in for the crypto library's elliptic curve types (obfuscated name).
package com.google.android.gms.internal.firebase_auth_api;

public enum th {
  NIST_P256,
  NIST_P384,
  NIST_P521
}
