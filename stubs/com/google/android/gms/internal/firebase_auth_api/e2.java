// Stand-in for the sign-in SDK's passkey marker type (obfuscated name).
package com.google.android.gms.internal.firebase_auth_api;

public final class e2 {
}
