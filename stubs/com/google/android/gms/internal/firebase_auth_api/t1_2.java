// Stand-in for the sign-in backend's provider user info (obfuscated name).
package com.google.android.gms.internal.firebase_auth_api;

public class t1_2 {
  /** User id at the provider. */
  public String a;
  /** Display name. */
  public String b;
  /** Photo URL. */
  public String c;
  /** Provider id. */
  public String d;
  /** Raw user info. */
  public String e;
  /** Phone number. */
  public String f;
  /** Email. */
  public String g;
}
