// Stand-in for the sign-in SDK's MFA enrolment record (obfuscated name).
package com.google.android.gms.internal.firebase_auth_api;

public final class u1_2 {
    /** Phone number, for a phone factor. */
    public String a;
    /** Enrolment id. */
    public String b;
    /** Display name. */
    public String c;
    /** Enrolment time in milliseconds. */
    public long d;
    /** TOTP info, for a TOTP factor. */
    public j2_2 e;
}
