/*
 * Drives TaskRunnable, which takes a target object, a boolean and a kind number and, when run,
 * applies the boolean to the target in a way the kind selects. Each test builds the target for one
 * kind, runs fresh runnables against it, and checks both the stored flag and the side effect. The
 * shared seen list collects listener calls, request completions and failure messages in the order
 * they happen, so the assertions also fix that order.
 */
package app.plugin;

import static org.junit.Assert.*;

import android.app.Activity;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
  /**
   * Written by the Request overrides and by the listener lambdas; JUnit makes a new test instance
   * for each test method, so the list starts empty every time.
   */
  final List<Object> seen = new ArrayList<>();

  // A pending camera-control request that records how it ends.
  class Request extends d1.i_2 {
    /**
     * A success records "done " plus the value, so a null value shows up as "done null" in the
     * kind-3 tests.
     */
    @Override public boolean set(Object value) { return seen.add("done " + value); }
    /**
     * A failure records only the exception message, which is the exact text the disabling test
     * compares.
     */
    @Override public boolean c(Throwable failure) { return seen.add(failure.getMessage()); }
  }

  @Test
  public void kind0SendsThePickingStatusOnlyToAListener() {
    // Runnable::run as the executor runs any submitted task inline on the calling thread, so work
    // handed to it is finished when run() returns.
    FilePickerDelegate delegate = new FilePickerDelegate(Robolectric.buildActivity(Activity.class).get(), Runnable::run);
    // Runs before any listener is attached: it must not throw, and nothing is added to seen.
    new TaskRunnable(delegate, false, 0).run();
    delegate.statusListener = seen::add;
    // Only this run happens after the listener is set, so seen ends up holding a single true.
    new TaskRunnable(delegate, true, 0).run();
    assertEquals(List.of(true), seen);
  }

  @Test
  public void kind1StoresTheFlagAndReopensOnlyAPendingCamera() {
    n.b0_2 camera = new n.b0_2();
    camera.a0_3 = true;
    camera.f0 = 4;
    // A false run stores the flag but leaves f0 at 4.
    new TaskRunnable(camera, false, 1).run();
    assertEquals(List.of(false, 4), List.of(camera.a0_3, camera.f0));
    // A true run stores the flag and moves f0 from 4 to 6.
    new TaskRunnable(camera, true, 1).run();
    assertEquals(List.of(true, 6), List.of(camera.a0_3, camera.f0));
    camera.f0 = 7;
    // Starting from 7, the same true run leaves f0 untouched, so only the value 4 is moved.
    new TaskRunnable(camera, true, 1).run();
    assertEquals(7, camera.f0);
  }

  @Test
  public void kind2AnnouncesASkipSilenceChangeOnce() {
    i3.g0_2 dispatcher = new i3.g0_2();
    dispatcher.b = new m2.x_2();
    dispatcher.b.a = new m2.d0_2();
    // The listener records the event id and the event's a field, so one announcement shows up as
    // "23 true".
    dispatcher.b.a.n_3.listeners.add((id, event) -> seen.add(id + " " + ((m2.w_2) event).a));
    new TaskRunnable(dispatcher, true, 2).run();
    // The repeat run finds Z already true and announces nothing, leaving a single entry in seen.
    new TaskRunnable(dispatcher, true, 2).run();
    assertTrue(dispatcher.b.a.Z);
    assertEquals(List.of("23 true"), seen);
  }

  /**
   * Builds a state with b set and a fresh Request in g, whose c wraps the given session executor
   * and whose d runs inline, so the kind-3 tests can watch b cleared and g released.
   */
  t.b_2 control(boolean active, Executor session) {
    t.b_2 state = new t.b_2();
    state.a = active;
    state.b = true;
    state.c = new n.n_2(session);
    state.d = Runnable::run;
    state.g = new Request();
    return state;
  }

  @Test
  public void kind3EnablingRunsThePendingUpdateThenCompletesTheRequest() {
    t.b_2 state = control(false, Runnable::run);
    // Enabling from inactive sets a, clears b, and completes the pending request with null before
    // dropping it.
    new TaskRunnable(state, true, 3).run();
    assertTrue(state.a);
    assertFalse(state.b);
    assertNull(state.g);
    // A session executor that refuses the update still ends the request.
    state = control(false, r -> { throw new RejectedExecutionException(); });
    // The rejection from the session executor does not escape run(), and the request is still
    // completed with null, which gives the second "done null".
    new TaskRunnable(state, true, 3).run();
    assertNull(state.g);
    assertEquals(List.of("done null", "done null"), seen);
  }

  @Test
  public void kind3DisablingFailsThePendingRequestAndRepeatsDoNothing() {
    t.b_2 state = control(true, Runnable::run);
    // Disabling from active fails g with the inactive message and clears the field.
    new TaskRunnable(state, false, 3).run();
    assertNull(state.g);
    state.g = new Request();
    // Already inactive, the second disabling run leaves the new request alone, so seen still holds
    // only the one message.
    new TaskRunnable(state, false, 3).run();
    assertEquals(List.of("The camera control has became inactive."), seen);
  }

  @Test
  public void kind4RestartsTheRecorderOnlyOnAChange() {
    r0.e0_2 recorder = new r0.e0_2();
    // After the first true run both Y and Z read true.
    new TaskRunnable(new n.e1_2(recorder), true, 4).run();
    assertEquals(List.of(true, true), List.of(recorder.Y, recorder.Z));
    recorder.Z = null;
    // Z is cleared so a restart would be visible; with Y already true, the run only logs under the
    // Recorder tag and Z stays null.
    new TaskRunnable(new n.e1_2(recorder), true, 4).run();
    assertNull(recorder.Z);
    assertEquals("Audio source silenced transitions to the same state true", ShadowLog.getLogsForTag("Recorder").get(0).msg);
  }

  @Test
  public void otherKindsStoreTheMuteAndApplyItOnlyToAStartedSource() {
    u0.d_2 source = new u0.d_2();
    // Before the source is started, the mute is stored in q while r stays false.
    new TaskRunnable(new r0.x_2(source), true, 5).run();
    assertEquals(List.of(true, false), List.of(source.q, source.r));
    source.g = 2;
    // Once g is 2, the same run also applies the mute to r.
    new TaskRunnable(new r0.x_2(source), true, 5).run();
    assertTrue(source.r);
  }
}
