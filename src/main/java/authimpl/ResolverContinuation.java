/*
 * Continuation chained onto a backend Task: when the task succeeds it casts the result to
 * UserRecord and wraps it in a new SignInResult; when it fails it returns the same task, so the
 * original exception reaches the caller unchanged.
 */
package authimpl;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Step after a multi-factor request made for a resolver. Kind 2 finishes a sign-in: the backend
 * answers with the user, which becomes the SignInResult; a failure is passed on as it is.
 */
public final class ResolverContinuation implements Continuation<Object, Task<Object>> {
  public ResolverContinuation(ResolverState resolver, int kind) {
  }

  @Override
  public Task<Object> then(Task<Object> task) {
    if (!task.isSuccessful()) {
      return task;
    }
    // Tasks.forResult gives an already completed task, so nothing further waits on it.
    return Tasks.forResult(new SignInResult((UserRecord) task.getResult()));
  }
}
