// Stand-in for the sign-in backend's account-lookup response (obfuscated name).
package com.google.android.gms.internal.firebase_auth_api;

public class l1_2 implements j0_2 {
    /** The users found, in a.a. */
    public m1_2 a = new m1_2();
}
