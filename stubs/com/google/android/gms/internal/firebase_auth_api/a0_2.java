// Stand-in for the sign-in SDK's user-update callbacks (obfuscated name).
package com.google.android.gms.internal.firebase_auth_api;

import com.google.android.gms.common.api.Status;

public interface a0_2 {
    /** Reports a failure. */
    void a(Status status);

    /** Delivers the updated tokens and user. */
    void n(q1 tokens, n1_2 user);

    /** Phone MFA enrollment started; takes the phone session info. */
    void zzb(String phoneSessionInfo);

    /** TOTP MFA enrollment started. */
    void g(b2_2 response);

    /** Plain success. */
    void zza();
}
