/*
 * Turns one Outcome into the list a channel reply carries and sends it through the Reply given at
 * construction; every invoke sends exactly one reply.
 */
package authplugin;

import android.util.Log;

import java.util.Arrays;
import java.util.Collections;

import messaging.Reply;
import results.Failure;
import results.Outcome;
import results.VoidValue;

/**
 * Answers a channel call with its outcome: {@code [value]} on success ({@code [null]} for no
 * value), {@code [code, message, details]} on failure.
 */
public final class ResultForwarder {
  private final Reply reply;

  /** kind names the call being answered; every call is answered the same way. */
  public ResultForwarder(Reply reply, int kind) {
    this.reply = reply;
  }

  public void invoke(Outcome outcome) {
    Object value = outcome.value;
    if (!(value instanceof Failure)) {
      // VoidValue maps to null, so a no-value success and a null value both reply [null];
      // singletonList accepts the null.
      reply.reply(Collections.singletonList(value == VoidValue.INSTANCE ? null : value));
      return;
    }
    Throwable error = ((Failure) value).exception;
    if (error instanceof AuthError) {
      AuthError e = (AuthError) error;
      // Example: AuthError("INVALID_EMAIL", "bad", null) replies [INVALID_EMAIL, bad, null].
      reply.reply(Arrays.asList(e.code, e.getMessage(), e.details));
    } else {
      // Any other error uses its simple class name as the code, for example IllegalStateException,
      // and puts cause and stack-trace text into details.
      reply.reply(Arrays.asList(error.getClass().getSimpleName(), error.toString(),
          "Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error)));
    }
  }
}
