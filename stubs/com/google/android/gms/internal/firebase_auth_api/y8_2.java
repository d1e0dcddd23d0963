// Stand-in for the crypto library's HPKE algorithm ids (obfuscated name); values from RFC 9180.
package com.google.android.gms.internal.firebase_auth_api;

public final class y8_2 {
  /** KEM DHKEM(X25519, HKDF-SHA256). */
  public static final byte[] b = {0x00, 0x20};
  /** KEM DHKEM(P-256, HKDF-SHA256). */
  public static final byte[] c = {0x00, 0x10};
  /** KEM DHKEM(P-384, HKDF-SHA384). */
  public static final byte[] d = {0x00, 0x11};
  /** KEM DHKEM(P-521, HKDF-SHA512). */
  public static final byte[] e = {0x00, 0x12};
  /** KDF HKDF-SHA256. */
  public static final byte[] f = {0x00, 0x01};
  /** KDF HKDF-SHA384. */
  public static final byte[] g = {0x00, 0x02};
  /** KDF HKDF-SHA512. */
  public static final byte[] h = {0x00, 0x03};
}
