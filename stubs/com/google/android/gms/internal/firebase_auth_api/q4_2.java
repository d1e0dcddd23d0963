// Stand-in for the SDK's immutable list (obfuscated name); e is the empty list.
package com.google.android.gms.internal.firebase_auth_api;

import java.util.AbstractList;

public final class q4_2 extends AbstractList<Object> {
    public static final q4_2 e = new q4_2();

    private q4_2() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Index: " + index);
    }

    @Override
    public int size() {
        return 0;
    }
}
