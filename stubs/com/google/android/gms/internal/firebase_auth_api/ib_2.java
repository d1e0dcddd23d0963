// Stand-in for one of the crypto library's primitive interfaces (obfuscated name); only its class is used.
package com.google.android.gms.internal.firebase_auth_api;

public interface ib_2 {
}
