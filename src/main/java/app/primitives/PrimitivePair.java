package app.primitives;

import com.google.android.gms.internal.firebase_auth_api.pb_2;

import java.security.GeneralSecurityException;

import app.crypto.Primitive;
import app.mac.CmacPrimitive;

/** Sends inputs of up to 64 bytes to first and longer ones to second. */
public final class PrimitivePair implements Primitive {
    private final CmacPrimitive first;
    private final pb_2 second;

    /** kind 19 is the AES-CMAC pair, the only kind there is. */
    public PrimitivePair(int kind, CmacPrimitive first, pb_2 second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public byte[] a(byte[] data, int length) throws GeneralSecurityException {
        return data.length <= 64 ? first.a(data, length) : second.a(data, length);
    }
}
