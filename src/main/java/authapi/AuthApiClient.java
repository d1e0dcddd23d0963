/*
 * Thin wrapper around the shared request queue: execute hands each request to the TaggedHolder and
 * returns the Task it gives back, so completion, threading and errors all come from that queue.
 */
package authapi;

import app.auth.util.TaggedHolder;
import com.google.android.gms.tasks.Task;

/** Sends sign-in requests to the backend through the request queue. */
public class AuthApiClient {
  private final TaggedHolder requests;

  public AuthApiClient(TaggedHolder requests) {
    this.requests = requests;
  }

  public Task<Object> execute(com.google.android.gms.internal.firebase_auth_api.m0_2 request) {
    return requests.enqueue(request);
  }
}
