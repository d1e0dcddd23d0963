// Stand-in for the sign-in SDK's FirebaseAuth entry point (one instance per app).
package com.google.firebase.auth;

import app.auth.util.TaggedHolder;
import authapi.AuthApiClient;
import firebase.AppInstance;
import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {
  private static final Map<String, FirebaseAuth> INSTANCES = new HashMap<>();

  public final AppInstance a;
  /** Sends requests to the backend; the queue runs each request on the calling thread. */
  public final AuthApiClient e_2;
  /** Tenant id. */
  public String k;
  /** Custom auth domain. */
  public String l;

  private FirebaseAuth(AppInstance app) {
    a = app;
    e_2 = new AuthApiClient(new TaggedHolder(11, (java.util.concurrent.Executor) Runnable::run, null));
  }

  /** Every app is an AppInstance, so the cast holds. An app made again after a delete gets a new instance. */
  public static synchronized FirebaseAuth getInstance(n8.g_2 app) {
    FirebaseAuth auth = INSTANCES.get(app.b);
    if (auth == null || auth.a != app) {
      auth = new FirebaseAuth((AppInstance) app);
      INSTANCES.put(app.b, auth);
    }
    return auth;
  }

  public void g(String tenantId) {
    k = tenantId;
  }

  public void f(String authDomain) {
    l = authDomain;
  }
}
