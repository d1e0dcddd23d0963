// Stand-in for the messaging SDK's token-response continuation (obfuscated name; kind 12 reads the token).
package io.flutter.view;

import android.os.Bundle;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.IOException;

import app.shared.SharedState;

public final class a_2 implements Continuation<Bundle, String> {
    /** Only kind 12 (token from an rpc reply) is used; the reply carries everything needed. */
    public a_2(SharedState rpc, int kind) {
    }

    /** The token from a successful reply; a reply without one fails with its error, or SERVICE_NOT_AVAILABLE. */
    @Override
    public String then(Task<Bundle> task) throws Exception {
        Bundle reply = task.getResult(IOException.class);
        if (reply == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        String token = reply.getString("registration_id");
        if (token != null) {
            return token;
        }
        String error = reply.getString("error");
        throw new IOException(error != null ? error : "SERVICE_NOT_AVAILABLE");
    }
}
