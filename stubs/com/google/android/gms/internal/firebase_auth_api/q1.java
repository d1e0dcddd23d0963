// Stand-in for the sign-in SDK's token pair (obfuscated name).
package com.google.android.gms.internal.firebase_auth_api;

public class q1 {
    /** Refresh token. */
    public final String a;
    /** Id token. */
    public final String b;
    public final Long c;
    /** Token type. */
    public final String d;

    public q1(String refreshToken, String idToken, Long expiresIn, String tokenType) {
        this.a = refreshToken;
        this.b = idToken;
        this.c = expiresIn;
        this.d = tokenType;
    }
}
