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
   * second-factor response fails with 17078; a finish-MFA request without a user succeeds with
   * the pending sign-in's user, named by its session info; any other succeeds with the request's user.
   */
  @Override
  public void run() {
    TaggedHolder completion = new TaggedHolder(12, c, b);
    if (b.p != null) {
      completion.completeWithResult(null, new Status(17078, null, null, null));
    } else if (b.d == null && b instanceof p_2) {
      s8.m0_2 info = new s8.m0_2();
      info.a = ((p_2) b).h;
      info.b = "firebase";
      s8.e user = new s8.e(b.c, java.util.Collections.singletonList(info));
      user.D = ((p_2) b).i;
      completion.completeWithResult(user, null);
    } else {
      completion.completeWithResult(b.d, null);
    }
  }
}
