// Stand-in for the sign-in SDK's token exchange response (obfuscated name).
package com.google.android.gms.internal.firebase_auth_api;

public class h1 implements j0_2 {
  /** Id token. */
  public String a;
  /** Refresh token. */
  public String b;
}
