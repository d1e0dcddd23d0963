// Stand-in for the sign-in backend's account-update response (obfuscated name).
package com.google.android.gms.internal.firebase_auth_api;

public class z1_2 implements j0_2 {
    /** Provider infos, may be null. */
    public m1_2 b;
    /** Id token. */
    public String c;
    /** Refresh token. */
    public String d;
    /** Expires in, seconds. */
    public long e;
}
