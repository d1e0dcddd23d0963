// Stand-in for the crypto library's serialized key value (obfuscated name).
package com.google.android.gms.internal.firebase_auth_api;

public class v2_2 {
}
