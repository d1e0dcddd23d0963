// Stand-in for the sign-in SDK's TOTP enrolment info (obfuscated name).
package com.google.android.gms.internal.firebase_auth_api;

public final class j2_2 {
}
