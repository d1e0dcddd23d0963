// Stand-in for the sign-in SDK's backend request base (obfuscated name).
package com.google.android.gms.internal.firebase_auth_api;

import authimpl.UserRecord;

public abstract class m0_2 {
  /** The app the request is made for. */
  public n8.g_2 c;
  /** The signed-in user the request acts on, if any. */
  public UserRecord d;
  public s8.x_2 e;
  public s8.l_2 f;
  /** Credential being linked or signed in with. */
  public r8.d_2 n;
  /** Email of the account. */
  public String o;
  /** Failed response that asks for a second factor. */
  public r8_2 p;

  /** The API method name. */
  public abstract String a();

  public void e(n8.g_2 app) {
    c = app;
  }
}
