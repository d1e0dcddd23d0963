/*
 * Adapts a ResultCallback onto a Completer, with kind choosing the policy. Kind 0 copies a
 * successful list and turns failures into an empty list; other kinds pass results and failures
 * straight through.
 */
package app.dispatch;

import app.concurrent.Completer;
import app.futures.ResultCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeoutException;

public final class CallbackAdapter implements ResultCallback {

  public final Completer completer;
  public final int kind;

  public CallbackAdapter(int kind, Completer completer) {
    this.kind = kind;
    this.completer = completer;
  }

  @Override
  public void onFailure(Throwable t) {
    switch (kind) {
      case 0 -> {
        // Only a TimeoutException fails kind 0; any other error completes it with an empty list.
        if (t instanceof TimeoutException) {
          completer.setException(t);
        } else {
          completer.set(Collections.emptyList());
        }
      }
      default -> {
        completer.setException(t);
      }
    }
  }

  @Override
  public void onSuccess(Object result) {
    switch (kind) {
      case 0 -> {
        // The result must be a List, otherwise the cast throws.
        completer.set(new ArrayList<>(((List<?>) result)));
      }
      default -> {
        try {
          completer.set(result);
        } catch (Throwable ex) {
          completer.setException(ex);
        }
      }
    }
  }

}
