/*
 * Exercises DispatchTask, a Runnable whose int kind selects the action it performs on its argument
 * and payload. Each test builds the real collaborators for one kind and checks their state
 * afterwards. The run helper executes a task inline on the test thread. Tests that must block or
 * wait start the task on a new Thread instead.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.PowerManager;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.d0_2;

import app.audio.AudioServices;
import app.camera.PendingAction;
import app.camera.WriterReleaseListener;
import app.common.Holder;
import app.concurrent.*;
import app.core.Empty;
import app.dispatch2.EventHandler;
import app.format.MediaInfo;
import app.host.HostActivity;
import app.livedata.MediatorData;
import app.media.util.*;
import app.player.*;
import app.plugins.ChannelPlugin;
import app.renderer.*;
import app.results.LoadedData;
import app.scheduling.*;
import app.source.SourceEvent;
import auth.bridge.PendingCall;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.*;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTelephonyManager;

import results.Failure;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final List<Object> out = new ArrayList<>();

  /**
   * Runs the task synchronously, so any exception reaches the caller; the assertThrows checks
   * around run depend on this.
   */
  private static void run(int kind, Object argument, Object payload) {
    new DispatchTask(kind, argument, payload).run();
  }

  @Test
  public void cameraListenersAreDetached() {
    n.b0_2 camera = new n.b0_2();
    d0_2 gone = v -> fail();
    camera.getInfo().getState().f(gone);
    camera.getInfo().getState().f(out::add);
    // Kind 0 removes the payload observer from the camera's state source, so after release only
    // out::add records CLOSING.
    run(0, camera, gone);
    camera.release();
    r0.e0_2 recorder = new r0.e0_2();
    ArrivalCallback callback = new ArrivalCallback() {};
    recorder.getController().callbacks.add(callback);
    // Kind 1 takes the given callback out of the recorder controller's callback list.
    run(1, recorder, callback);
    assertEquals(List.of(Device.State.CLOSING), out);
    assertTrue(recorder.getController().callbacks.isEmpty());
  }

  @Test
  public void lastReleasedDeviceCompletesTheRelease() {
    s0_2 repository = new s0_2();
    n.b0_2 first = new n.b0_2(), second = new n.b0_2();
    repository.b.putAll(Map.of("0", first, "1", second));
    app.util.v_2 cameraX = new app.util.v_2(repository, Runnable::run);
    d1.i_2 shutdown = new d1.i_2();
    shutdown.c = new d1.m_2();
    shutdown.b = new d1.l_2(shutdown);
    new app.media.capture.DispatchAdapter(cameraX, 0).e(shutdown);
    // Each completed device close raises the counter by one. Only after the second close does the
    // repository clear its release completer and pending release.
    first.closed.complete();
    assertEquals(1, cameraX.n.value);
    second.closed.complete();
    assertEquals(2, cameraX.n.value);
    assertNull(repository.releaseCompleter);
    assertNull(repository.pendingRelease);
    // A task built from the repository and a device is expected to throw NullPointerException once
    // the release has finished.
    assertThrows(NullPointerException.class, () -> new DispatchTask(repository, first).run());
  }

  @Test
  public void observableValuesAreDelivered() throws Exception {
    DataObserver observer = out::add;
    // Kind 3 hands the source's constant value straight to the observer.
    run(3, new ConstantSource("constant"), observer);
    LiveSource source = new LiveSource(new c0_2());
    // Kind 7 on a source with no value yet delivers nothing. The final list holds "live" only
    // once, which confirms it.
    run(7, source, observer);
    CompletionFuture unset = new CompletionFuture();
    // Kind 5 completes the future with the current value. While no value is set, it fails the
    // future with IllegalStateException.
    run(5, source, new Completer(unset));
    assertTrue(assertThrows(ExecutionException.class, unset::get).getCause() instanceof IllegalStateException);
    source.liveData.e(new ValueResult("live"));
    run(7, source, observer);
    CompletionFuture set = new CompletionFuture();
    run(5, source, new Completer(set));
    assertEquals("live", set.get());
    // Kind 6 takes a map entry whose key is the observer and passes the ValueResult's value to it.
    run(6, Map.entry(observer, 0), new ValueResult("entry"));
    assertEquals(List.of("constant", "live", "entry"), out);
  }

  @Test
  public void surfaceTerminationIsCounted() throws Exception {
    CaptureSurface surface = new CaptureSurface(null, null, 0);
    // With the interrupt flag set, kind 4 fails at once. Its message reports the surface as not
    // closed and with no users.
    Thread.currentThread().interrupt();
    Exception e = assertThrows(IllegalArgumentException.class, () -> run(4, surface, "trace"));
    assertTrue(e.getMessage().contains("[closed: false, use_count: 0]"));
    int active = TrackedSurface.activeCount.get();
    // The task runs on its own thread while the surface is closed here. Joining before the check
    // ensures the global count has dropped by exactly one.
    Thread watch = new Thread(new DispatchTask(4, surface, "trace"));
    watch.start();
    surface.close();
    watch.join();
    assertEquals(active - 1, TrackedSurface.activeCount.get());
  }

  @Test
  public void mediatorAddsEachSourceOnce() {
    MediatorData mediator = new MediatorData();
    c0_2 first = new c0_2(), second = new c0_2();
    first.e("first");
    // Kind 8 adds the payload as a source of the mediator. Before any observer exists, the first
    // source's earlier value is not taken over.
    run(8, mediator, first);
    assertNull(mediator.d());
    d0_2 observer = out::add;
    mediator.f(observer);
    run(8, mediator, second);
    second.e("second");
    assertEquals(List.of("first", "second"), out);
    // The two sources are held in a doubly linked list, checked here from both ends.
    assertEquals(2, mediator.sources.size);
    assertSame(mediator.sources.head, mediator.sources.tail.previous);
    assertSame(mediator.sources.tail, mediator.sources.head.next);
    // Adding the same source twice throws IllegalArgumentException, and a null source throws
    // NullPointerException.
    assertThrows(IllegalArgumentException.class, () -> run(8, mediator, first));
    assertThrows(NullPointerException.class, () -> run(8, mediator, null));
    // Once the observer leaves, changes to the first source no longer propagate, so the mediator
    // keeps "second".
    mediator.removeObserver(observer);
    first.e("unseen");
    assertEquals("second", mediator.d());
  }

  @Test
  public void latchIsCountedDownEvenWhenTheActionFails() {
    // Kind 9 runs the action and counts the latch down even when the action throws, so two runs
    // bring it from 2 to 0.
    CountDownLatch latch = new CountDownLatch(2);
    run(9, (PendingAction) () -> {}, latch);
    PendingAction failing = () -> { throw new IllegalStateException(); };
    assertThrows(IllegalStateException.class, () -> run(9, failing, latch));
    assertEquals(0, latch.getCount());
  }

  @Test
  public void gateIsOpenedBeforeTheResultIsCancelled() throws Exception {
    CompletionFuture gate = new CompletionFuture(), result = new CompletionFuture();
    // Kind 15 completes the gate with null and cancels the result future.
    run(15, new Completer(gate), result);
    assertNull(gate.get());
    assertTrue(result.isCancelled());
  }

  @Test
  public void eventsAreForwarded() {
    MediaInfo info = new MediaInfo();
    SourceEvent sourceEvent = new SourceEvent();
    AnalyticsEvent analytics = new AnalyticsEvent();
    // Kinds 10, 11, 18, 27, 28 and 29 each pass their payload on to a listener, and the expected
    // list fixes that order. The trailing 25 is the id handed to the player's listener set.
    run(10, (EventConsumer) out::add, "event");
    run(11, (EventHandler) out::add, sourceEvent);
    run(18, (WriterReleaseListener) out::add, null);
    run(27, new Holder(new OutputController(out::add)), info);
    PlayerImpl player = new PlayerImpl(out::add);
    player.listeners.listeners.add((id, event) -> out.add(id));
    OutputListener listener = new OutputListener(new PlayerBridge(player));
    run(28, listener, analytics);
    run(29, listener, info);
    assertSame(info, player.currentInfo);
    assertEquals(Arrays.asList("event", sourceEvent, null, info, analytics, 25), out);
  }

  @Test
  public void audioManagerIsSetBeforeTheGateOpens() {
    Gate gate = new Gate();
    // The task runs on its own thread because block waits for the gate. block returns true once
    // the task opens it, and the audio manager is already set by then.
    new Thread(new DispatchTask(19, app, gate)).start();
    assertTrue(gate.block(5000));
    assertNotNull(AudioServices.audioManager);
  }

  @Test
  public void queuedTasksRunOnlyWhileStateIsNonNegative() {
    TaskQueue queue = new TaskQueue();
    // A negative state keeps the task queued instead of running it. Once the state is 0, the next
    // run executes the earlier task first.
    queue.state = -1;
    run(20, queue, (QueuedTask) () -> out.add("first"));
    assertTrue(out.isEmpty());
    queue.state = 0;
    run(20, queue, (QueuedTask) () -> out.add("second"));
    assertEquals(List.of("first", "second"), out);
  }

  @Test
  public void newStateIsKeptAndPostedWhileTheLooperLives() throws Exception {
    StateHolder holder = new StateHolder(1, new HandlerWrapper(new Handler(Looper.getMainLooper())));
    holder.listeners.add(out::add);
    // Kind 22 applies the update to the state and posts the new value through the handler.
    // Listeners therefore see it only when the main looper idles.
    run(22, holder, (StateUpdate) old -> (Integer) old + 1);
    shadowOf(Looper.getMainLooper()).idle();
    HandlerThread thread = new HandlerThread("dead");
    thread.start();
    StateHolder stopped = new StateHolder(1, new HandlerWrapper(new Handler(thread.getLooper())));
    stopped.listeners.add(out::add);
    // The thread has quit, so the post is never delivered. The state is still replaced, which
    // leaves 2 as the only value in out.
    thread.quit();
    thread.join();
    run(22, stopped, (StateUpdate) old -> 7);
    assertEquals(7, stopped.state);
    assertEquals(List.of(2), out);
  }

  /**
   * A negative type means no active network; otherwise a connected NetworkInfo with this type and
   * subtype is installed.
   */
  private void setNetwork(int type, int subtype) {
    ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    shadowOf(cm).setActiveNetworkInfo(type < 0 ? null
        : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subtype, true, true));
  }

  private int networkType(int type, int subtype) {
    setNetwork(type, subtype);
    NetworkTypeObserver observer = new NetworkTypeObserver(app);
    // Resetting to -1 makes the returned value the one kind 24 computes. Idling the looper lets
    // any posted update land first.
    observer.networkType = -1;
    run(24, new NetworkReceiver(observer, 0), app);
    shadowOf(Looper.getMainLooper()).idle();
    return observer.networkType;
  }

  @Test
  public void connectivityChangesUpdateTheNetworkType() {
    NetworkTypeObserver observer = new NetworkTypeObserver(app);
    // Idling before and after the broadcast lets the observer's setup and the receiver's update
    // both run before the check.
    shadowOf(Looper.getMainLooper()).idle();
    setNetwork(ConnectivityManager.TYPE_WIFI, 0);
    app.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(2, observer.networkType);
  }

  @Test
  public void networkInfoMapsToTypeCodes() {
    // Each row is {type, subtype, expected code}. For example, {0, 4, 3} means type 0 with subtype
    // 4 gives code 3, and {-1, 0, 1} means no network gives 1.
    int[][] cases = {{-1, 0, 1}, {0, 4, 3}, {0, 7, 3}, {0, 11, 3}, {0, 16, 3}, {0, 3, 4}, {0, 20, 9},
        {0, 18, 2}, {0, 0, 6}, {9, 0, 7}, {7, 0, 8}};
    for (int[] c : cases) {
      assertEquals(c[0] + "/" + c[1], c[2], networkType(c[0], c[1]));
    }
    // From API 31 on, code 5 (WiMAX, LTE) is refined by the display info.
    ShadowTelephonyManager tm = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
    tm.setTelephonyDisplayInfo(ShadowTelephonyManager.createTelephonyDisplayInfo(13, 0));
    assertEquals(5, networkType(6, 0));
    // With the NR NSA override, type 0 with subtype 13 yields code 10.
    tm.setTelephonyDisplayInfo(ShadowTelephonyManager.createTelephonyDisplayInfo(
        13, TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA));
    assertEquals(10, networkType(0, 13));
  }

  @Test
  public void wakeLockIsReleasedOffThreadOnlyWhenRequested() throws Exception {
    PowerManager pm = (PowerManager) app.getSystemService(Context.POWER_SERVICE);
    PowerManager.WakeLock lock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "test");
    lock.acquire();
    WakeLockController controller = new WakeLockController(new Holder(lock));
    // With false, kind 25 leaves the lock held, and kind 26 on the lock's holder releases nothing
    // either.
    run(25, controller, new AtomicBoolean(false));
    run(26, controller.lock, new AtomicBoolean(false));
    assertTrue(lock.isHeld());
    // With true, kind 25 releases the lock on another thread. The loop therefore polls up to 200
    // times at 10 ms, about two seconds, before checking.
    run(25, controller, new AtomicBoolean(true));
    for (int i = 0; i < 200 && lock.isHeld(); i++) {
      Thread.sleep(10);
    }
    assertFalse(lock.isHeld());
    // Kind 26 with an empty holder returns quietly. Kind 25 on a controller built with null throws
    // NullPointerException.
    run(26, new Holder(null), new AtomicBoolean(true));
    assertThrows(NullPointerException.class, () -> run(25, new WakeLockController(null), new AtomicBoolean(true)));
  }

  @Test
  public void finishedUploadJobIsNotRescheduled() {
    JobInfoSchedulerService service = Robolectric.setupService(JobInfoSchedulerService.class);
    assertTrue(service.onStartJob(null));
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(shadowOf(service).getIsJobFinished());
    assertFalse(shadowOf(service).getIsRescheduleNeeded());
  }

  @Test
  public void backgroundMessageIsHandedOn() {
    CountDownLatch latch = new CountDownLatch(1);
    // Kind 21 counts the latch down on the calling thread, so the count is zero as soon as run
    // returns.
    run(21, new Intent("message"), latch);
    assertEquals(0, latch.getCount());
  }

  @Test
  public void pluginTearDownClearsInstancesOnlyOnSuccess() {
    ChannelPlugin failing = new ChannelPlugin("failing") {
      @Override public void tearDown() throws Exception { throw new Exception("busy"); }
    };
    TaskCompletionSource<Void> failed = new TaskCompletionSource<>();
    // Kind 16 calls tearDown. On failure, the exception goes to the task and the plugin stays
    // registered. On success, the task completes and INSTANCES empties.
    run(16, failing, failed);
    assertEquals("busy", failed.getTask().getException().getMessage());
    assertEquals(1, ChannelPlugin.INSTANCES.size());
    ChannelPlugin plain = new ChannelPlugin("plain") {
      @Override public void tearDown() {}
    };
    TaskCompletionSource<Void> done = new TaskCompletionSource<>();
    run(16, plain, done);
    assertTrue(done.getTask().isSuccessful());
    assertTrue(ChannelPlugin.INSTANCES.isEmpty());
  }

  @Test
  public void deletingAnAppSucceedsAlsoWhenItIsMissing() {
    firebase.AppInstance app = firebase.AppInstance.initializeApp("[DEFAULT]");
    for (int i = 0; i < 2; i++) {
      TaskCompletionSource<Empty> tcs = new TaskCompletionSource<>();
      // Kind 17 deletes the named app. The second pass, when the app no longer exists, must still
      // finish with Empty.INSTANCE.
      run(17, "[DEFAULT]", tcs);
      assertSame(Empty.INSTANCE, tcs.getTask().getResult());
    }
    assertThrows(IllegalStateException.class, () -> firebase.AppInstance.getInstance("[DEFAULT]"));
    assertThrows(IllegalStateException.class, app::a);
  }

  @Test
  public void hostLifecycleBindsTheDispatcher() {
    ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).create();
    HostActivity activity = controller.get();
    // Creating the activity sets the dispatcher's host, and destroying it sets the host back to
    // null.
    assertSame(activity, activity.dispatcher.host);
    controller.destroy();
    assertNull(activity.dispatcher.host);
  }

  @Test
  public void finishedFutureAnswersTheCall() {
    PendingCall call = outcome -> out.add(outcome.value);
    LoadedData data = new LoadedData();
    CompletionFuture loaded = new CompletionFuture(), failed = new CompletionFuture(), cancelled = new CompletionFuture();
    loaded.complete(data);
    failed.completeExceptionally(new IllegalStateException());
    cancelled.cancel(true);
    // Kind 14 reads the finished future and passes the call its value or a Failure. A failed
    // future yields ExecutionException and a cancelled one yields CancellationException.
    run(14, loaded, call);
    run(14, failed, call);
    run(14, cancelled, call);
    assertSame(data, out.get(0));
    assertTrue(((Failure) out.get(1)).exception instanceof ExecutionException);
    assertTrue(((Failure) out.get(2)).exception instanceof CancellationException);
  }
}
