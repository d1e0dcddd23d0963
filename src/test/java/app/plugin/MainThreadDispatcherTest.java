/*
 * Checks MainThreadDispatcher, which forwards a, b and c calls made on any thread to its listener
 * on the main looper, keeping their order. record marks any call that arrives off the main thread.
 * Idling the main looper is what delivers the posted calls.
 */
package app.plugin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainThreadDispatcherTest {
  final List<String> calls = new ArrayList<>();
  final xa.h_2 listener =
      new xa.h_2() {
        public void a() { record("a"); }
        public void b(String code, String message, Object details) { record("b " + code + " " + message + " " + details); }
        public void c(Object result) { record("c " + result); }
      };

  /**
   * Appends off main when the listener runs on any other looper, so a delivery on the wrong thread
   * shows up in the expected strings.
   */
  void record(String call) {
    calls.add(call + (Looper.myLooper() == Looper.getMainLooper() ? "" : " off main"));
  }

  @Test
  public void bothKindsForwardEachCallToTheMainThreadInOrder() throws Exception {
    for (int kind : new int[] {0, 1}) {
      calls.clear();
      MainThreadDispatcher dispatcher = new MainThreadDispatcher(listener, kind);
      Thread worker = new Thread(() -> { dispatcher.c(1); dispatcher.b("code", "msg", 2); dispatcher.a(); });
      worker.start();
      worker.join();
      // Nothing reaches the listener until the main looper runs, even after the worker has
      // finished.
      assertTrue(calls.isEmpty());
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(List.of("c 1", "b code msg 2", "a"), calls);
    }
  }

  @Test
  public void kind0ChecksTheErrorCodeAndKind1TheListenerOnTheCallersThread() {
    // Kind 0 rejects a null code on the caller's thread. Kind 1 instead rejects a null listener,
    // and passes a null code through to the listener.
    assertThrows(NullPointerException.class, () -> new MainThreadDispatcher(listener, 0).b(null, "m", null));
    assertThrows(NullPointerException.class, () -> new MainThreadDispatcher(null, 1).a());
    new MainThreadDispatcher(listener, 1).b(null, "m", null);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of("b null m null"), calls);
  }
}
