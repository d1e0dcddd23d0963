// Stand-in for the sign-in SDK's failed sign-in response carrying a pending MFA challenge (obfuscated name).
package com.google.android.gms.internal.firebase_auth_api;

public class r8_2 {
  /** MFA session. */
  public Object b;
  /** Enrolled factors (r8.s_2). */
  public Object c;
  /** Pending credential (r8.l0_2), or the request handler (d9_2) for token exchange. */
  public Object d;
}
