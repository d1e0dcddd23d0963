// Stand-in for the crypto library's PRF/MAC primitive interface (obfuscated name).
package com.google.android.gms.internal.firebase_auth_api;

import app.crypto.Primitive;

public interface nb_2 extends Primitive {
}
