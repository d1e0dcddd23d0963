// Stand-in for the sign-in SDK's pre-request hook (obfuscated name); the stand-in has nothing to prepare.
package com.google.android.gms.internal.firebase_auth_api;

public final class s0_2 {
  public static void a() {
  }
}
