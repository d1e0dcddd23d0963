// Stand-in for the sign-in SDK's token response (obfuscated name).
package com.google.android.gms.internal.firebase_auth_api;

public class r2_2 implements j0_2 {
  /** Id token. */
  public String a;
  /** Refresh token. */
  public String b;
}
