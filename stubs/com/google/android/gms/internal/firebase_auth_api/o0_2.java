// Stand-in for the sign-in SDK's request runner (obfuscated name); the backend is not rebuilt.
package com.google.android.gms.internal.firebase_auth_api;

import app.auth.util.TaggedHolder;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public class o0_2 implements Runnable {
  public Object a;
  public m0_2 b;
  public TaskCompletionSource c;

  /**
   * Stand-in backend: it answers from the request itself. A request that carries a pending
   * second-factor response fails with 17078; any other succeeds with the request's user.
   */
  @Override
  public void run() {
    TaggedHolder completion = new TaggedHolder(12, c, b);
    if (b.p != null) {
      completion.completeWithResult(null, new Status(17078, null, null, null));
    } else {
      completion.completeWithResult(b.d, null);
    }
  }
}
