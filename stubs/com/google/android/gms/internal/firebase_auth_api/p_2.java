// Stand-in for the sign-in SDK's finish-MFA-sign-in request (obfuscated name).
package com.google.android.gms.internal.firebase_auth_api;

public class p_2 extends m0_2 {
  /** The second-factor assertion. */
  public final Object g;
  /** Session info of the pending sign-in. */
  public final String h;
  /** Tenant id, or null. */
  public final String i;

  public p_2(Object assertion, String sessionInfo, String tenantId) {
    g = assertion;
    h = sessionInfo;
    i = tenantId;
  }

  @Override
  public String a() {
    return "finalizeMfaSignIn";
  }
}
