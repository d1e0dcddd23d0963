// Stand-in for the sign-in SDK's immutable map (obfuscated name).
package com.google.android.gms.internal.firebase_auth_api;

import java.util.HashMap;

public final class p4_2 extends HashMap<Object, Object> {
}
