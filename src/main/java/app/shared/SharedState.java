/*
 * Holds mutable public slots that parts of one subsystem share; nothing here keeps them
 * consistent, so each user must set a slot before others read it. request is the only behaviour:
 * it fills the caller's extras with the token-request keys, passes them to host, and returns the
 * reply as a Task.
 */
package app.shared;

import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.function.Function;

/**
 * State shared between parts of one subsystem. As a capture node it holds the reader, input and
 * output; as the messaging rpc it holds the app in source and sends requests to the Play services
 * messaging host; it is also the component container.
 */
public final class SharedState {
   public Object source;
   public Object imageReader;
   public Object input;
   public Object readerProxy;
   public Object secondaryReaderProxy;
   public Object output;
   /** The messaging host: answers a request bundle with a reply bundle. */
   public Function<Bundle, Bundle> host;

   /** Sends a token request for the sender; the reply carries "registration_id" or "error". */
   public Task request(String senderId, Bundle extras, boolean installationIdEnabled) {
      // Writes into the caller's own bundle, so the extras object passed in comes back changed,
      // with the sender id under both "sender" and "subtype".
      extras.putString("scope", "*");
      extras.putString("sender", senderId);
      extras.putString("subtype", senderId);
      // Calls host synchronously on the calling thread and wraps its reply in an already completed
      // Task; a null host throws here, and an exception from host propagates instead of failing
      // the Task.
      return Tasks.forResult(host.apply(extras));
   }
}
