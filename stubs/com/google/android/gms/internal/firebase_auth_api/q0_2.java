// Stand-in for the sign-in SDK's backend response listener (obfuscated name).
package com.google.android.gms.internal.firebase_auth_api;

public interface q0_2 {
    /** Backend success with the parsed response. */
    void o(j0_2 response);

    /** Backend failure with the error message. */
    void zza_2(String message);
}
