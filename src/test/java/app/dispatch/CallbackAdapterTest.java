/*
 * Checks how CallbackAdapter settles a CompletionFuture through a Completer, depending on the kind
 * number it is built with. Kind 0 stores a copy of a successful list. On failure, kind 0 completes
 * with an empty list, except for a TimeoutException, which fails the future. Kind 1 passes a
 * success value through unchanged and fails the future on any error, keeping the original
 * throwable as the cause.
 */
package app.dispatch;

import static org.junit.Assert.*;

import app.concurrent.Completer;
import app.concurrent.CompletionFuture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CallbackAdapterTest {
  private final CompletionFuture future = new CompletionFuture();

  @Test
  public void listResultIsCopied() throws Exception {
    List<String> list = new ArrayList<>(List.of("a"));
    new CallbackAdapter(0, new Completer(future)).onSuccess(list);
    // Adding to the list after onSuccess must not change the result, which shows kind 0 stored a
    // copy.
    list.add("b");
    assertEquals(List.of("a"), future.get());
  }

  @Test
  public void failuresCompleteOrFailByKind() throws Exception {
    new CallbackAdapter(0, new Completer(future)).onFailure(new IllegalStateException());
    assertEquals(Collections.emptyList(), future.get());
    for (Throwable error : List.of(new TimeoutException(), new IllegalStateException())) {
      CompletionFuture failed = new CompletionFuture();
      new CallbackAdapter(error instanceof TimeoutException ? 0 : 1, new Completer(failed)).onFailure(error);
      assertSame(error, assertThrows(ExecutionException.class, failed::get).getCause());
    }
  }

  @Test
  public void otherKindsPassValuesThrough() throws Exception {
    new CallbackAdapter(1, new Completer(future)).onSuccess("value");
    assertEquals("value", future.get());
  }
}
