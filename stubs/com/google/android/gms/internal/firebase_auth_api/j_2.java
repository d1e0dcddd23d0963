// Stand-in for the sign-in SDK's request listener (obfuscated name): forwards to the caller's listener.
package com.google.android.gms.internal.firebase_auth_api;

public class j_2 implements q0_2 {
    public final d9_2 d;
    private final q0_2 next;

    public j_2(d9_2 handler, q0_2 next) {
        this.d = handler;
        this.next = next;
    }

    @Override
    public void o(j0_2 response) {
        next.o(response);
    }

    @Override
    public void zza_2(String message) {
        next.zza_2(message);
    }
}
