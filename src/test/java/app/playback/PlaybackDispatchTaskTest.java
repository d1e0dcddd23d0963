/*
 * Drives DispatchTask, a Runnable whose int type chooses what it does with its target and payload.
 * Each test covers one group of types: metrics and audio events, view transitions, audio routing,
 * playlists, video outputs, audio sources, recorder callbacks, camera shutdown, injection, and
 * executor work. Every task runs synchronously through the static run helper. The checks read side
 * effects left on the targets or entries recorded in seen.
 */
package app.playback;

import static org.junit.Assert.*;

import android.media.*;
import android.media.metrics.*;
import android.net.Uri;
import android.os.*;
import android.os.Process;
import android.view.*;
import app.audio.*;
import app.audio.output.*;
import app.audio.source.*;
import app.camera.*;
import app.concurrent.CompletionSignal;
import app.dispatch.*;
import app.hls.*;
import app.hls.playlist.PlaylistBundle;
import app.inject.*;
import app.sync.*;
import app.threads.TaskFuture;
import app.util.*;
import app.video.*;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class PlaybackDispatchTaskTest {
  final List<Object> seen = new ArrayList<>();
  /**
   * Runs work on the calling thread, so its effects are visible as soon as run returns.
   */
  final Executor direct = Runnable::run;

  /**
   * Builds and runs a task inline; nothing is queued unless the task itself posts work.
   */
  static void run(int type, Object target, Object payload) { new DispatchTask(type, target, payload).run(); }

  @Test
  public void playbackStateGoesToMetricsAndAudioEventsToListeners() {
    app.metrics.MediaMetricsService service = new app.metrics.MediaMetricsService();
    // Registers a fake metrics binder so that events from the listener's session collect in
    // service.stateEvents, keyed by session id.
    ShadowServiceManager.addBinderService("media_metrics", IMediaMetricsManager.class, service);
    PlaybackListener listener = new PlaybackListener(RuntimeEnvironment.getApplication());
    PlaybackStateEvent.Builder b = new PlaybackStateEvent.Builder();
    List<PlaybackStateEvent> states = List.of(b.setState(PlaybackStateEvent.STATE_PLAYING).setTimeSinceCreatedMillis(5).build(), b.setState(PlaybackStateEvent.STATE_PAUSED).setTimeSinceCreatedMillis(9).build());
    // Type 0 forwards each state event to the listener's metrics session in the order given.
    states.forEach(e -> run(0, listener, e));
    assertEquals(states, service.stateEvents.get(listener.metricsSession.getSessionId().getStringId()));
    AudioListenerBridge.Owner owner = new AudioListenerBridge.Owner();
    // The reading period's window sequence number, 4, becomes the last field of the expected
    // analytics entry.
    owner.analyticsCollector.periodQueue.readingPeriodId = new app.dispatch2.MediaPeriodId("p", 4);
    owner.analyticsCollector.listeners.add((t, id, e) -> seen.add(id + " " + e.kind + " " + t.mediaPeriodId.windowSequenceNumber));
    owner.audioListeners.add(seen::add);
    Object info = new AudioTrackInfo(), sender = new app.support.EventSender(new AudioListenerBridge(owner));
    // Type 2 goes through the analytics collector and records one entry. Type 1 hands the same
    // info object to the plain audio listeners.
    run(2, sender, new AudioStats());
    run(1, sender, info);
    assertEquals(List.of("1013 1 4", info), seen);
  }

  @Test
  public void typeTwentyEightEndsEachPostedChildsTransition() {
    ViewGroup group = new android.widget.FrameLayout(RuntimeEnvironment.getApplication());
    View[] views = {new View(group.getContext()), new View(group.getContext())};
    // Each view is removed while its transition is running, so it keeps its parent until the
    // transition ends.
    for (View v : views) { group.addView(v); group.startViewTransition(v); group.removeView(v); }
    // Type 28 ends the transition of its payload view, which then detaches it from the group.
    for (View v : views) run(28, group, v);
    assertTrue(views[0].getParent() == null && views[1].getParent() == null);
  }

  @Test
  public void aNewRoutedDeviceUpdatesTheCapabilitiesOnce() {
    AudioOutput output = new AudioOutput();
    // Both constructor arguments are null; only the capabilities and routedDevice fields are
    // inspected.
    CapabilitiesReceiver receiver = output.capabilitiesReceiver = new CapabilitiesReceiver(null, null);
    Object routing = new app.routing.AudioRoutingListener(new Handler(Looper.getMainLooper()), new RoutingCallback() {}, new app.core.ComponentHolder(output));
    AudioDeviceInfo device = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_USB_HEADSET).setProfiles(List.of()).build();
    // The track built below reports this USB headset as its routed device.
    ShadowAudioTrack.setRoutedDevice(device);
    // Type 3 handles the track's routing. The main looper is idled so any work posted to the
    // routing handler finishes before the capabilities are read.
    run(3, routing, new AudioTrack.Builder().build());
    ShadowLooper.idleMainLooper();
    AudioCapabilities first = receiver.capabilities;
    // Reporting the same device through type 4 must not rebuild the capabilities: the reference
    // stays identical while routedDevice is set.
    run(4, routing, device);
    assertTrue(first != null && receiver.capabilities == first && receiver.routedDevice == device);
  }

  @Test
  public void playlistsRefreshAndLoad() {
    PlaylistBundle bundle = new PlaylistBundle();
    Uri uri = Uri.parse("https://example.com/a.m3u8");
    PlaylistSource source = new PlaylistSource();
    source.tracker.playlistBundles.put(uri, bundle);
    app.holders.ValueHolder holder = new app.holders.ValueHolder();
    holder.value = source;
    // Type 11 finds the bundle for the item's URI through the holder and marks it for a forced
    // refresh with a load pending.
    run(11, new PlaylistLoader(holder), new PlaylistItem(uri));
    assertTrue(bundle.forceRefresh && bundle.loadPending);
    // Type 12 finishes the load, clearing the pending flag and recording the URI.
    run(12, bundle, uri);
    assertTrue(!bundle.loadPending && bundle.loadedUri == uri);
  }

  @Test
  public void videoOutputsGetEventsCurrentRefreshesAndSurfaces() {
    Object event = new VideoOutputEvent(), observer = new VideoStreamObserver();
    // Type 7 passes the event straight to the consumer, giving the first entry in seen.
    run(7, new VideoOutputConsumer(seen::add), event);
    VideoCaptureController controller = new VideoCaptureController();
    controller.pendingRequest = new PendingRequest();
    // A request other than the pending one is ignored; only the matching request raises
    // refreshCount, to 1.
    run(8, controller, new PendingRequest());
    run(8, controller, controller.pendingRequest);
    MutableAttachmentState state = new MutableAttachmentState();
    ((List<Object>) state.config.attachedItems).add(observer);
    state.activeItems.add(observer);
    // Type 9 removes the observer from both the active list and the config's attached list,
    // leaving both empty.
    run(9, observer, state);
    // Type 10 passes null to the surface sink, which becomes the second entry in seen.
    run(10, new app.gl.SurfaceNode((SurfaceSink) seen::add), null);
    assertEquals(Arrays.asList(event, null, 1, "[][]"), Arrays.asList(seen.get(0), seen.get(1), controller.refreshCount, state.activeItems + "" + state.config.attachedItems));
  }

  @Test
  public void audioSourceTakesProvidersUntilReleased() {
    AudioSource source = new AudioSource(new AudioWorker(direct));
    app.media.encoder.BufferProvider provider = new app.media.encoder.BufferProvider() {};
    // Type 20 installs the provider, and type 21 below releases the source.
    run(20, source, provider);
    assertSame(provider, source.bufferProvider);
    source.buffers.add("b");
    CompletionSignal done = new CompletionSignal(), failed = new CompletionSignal();
    run(21, source, done);
    // Release completes the signal, closes the stream, releases the worker, drops queued buffers
    // and clears the provider.
    assertTrue(done.isDone() && source.stream.closed.get() && source.worker.released && source.buffers.isEmpty() && source.bufferProvider == null);
    // After release, installing a provider fails with an AssertionError that says the source is
    // released.
    assertEquals("AudioSource is released", assertThrows(AssertionError.class, () -> run(20, source, provider)).getMessage());
    // When the worker's executor rejects the release job, the signal completes exceptionally and
    // the exception does not escape run.
    run(21, new AudioSource(new AudioWorker(r -> { throw new RejectedExecutionException(); })), failed);
    assertTrue(failed.isCompletedExceptionally());
  }

  @Test
  public void recorderGetsAmplitudeAndOnlyAudioSourceErrors() {
    AudioSource source = new AudioSource(null);
    source.amplitude = 0.5;
    RecordingStats stats = new RecordingStats();
    RecorderCallbacks callbacks = new RecorderCallbacks(stats, (app.functions.ErrorConsumer) seen::add);
    Exception error = new AudioSourceException("mic");
    // Type 22 copies the source's amplitude, 0.5, into the callbacks' stats.
    run(22, source, callbacks);
    // Type 23 forwards only AudioSourceException to the error consumer; this plain
    // RuntimeException is dropped.
    run(23, callbacks, new RuntimeException());
    run(23, callbacks, error);
    assertEquals(List.of(0.5, List.of(error)), List.of(stats.audioAmplitude, seen));
  }

  @Test
  public void cameraRuntimeShutsDownReleasesAndDetaches() {
    CameraController controller = new CameraController();
    controller.registry.captureCallbacks.add("c");
    controller.registry.pendingCount = 2;
    HandlerThread thread = new HandlerThread("camera");
    thread.start();
    ShutdownableExecutor executor = new ShutdownableExecutor(Executors.newSingleThreadExecutor());
    CompletionSignal done = new CompletionSignal();
    // By the time run returns, the signal is done, the executor is shut down, and the registry's
    // callbacks and pending count are cleared.
    run(16, new CameraRuntime(controller, thread, executor), done);
    assertTrue(done.isDone() && executor.delegate.isShutdown() && controller.registry.captureCallbacks.isEmpty() && controller.registry.pendingCount == 0);
    // Type 17 releases the target and then the payload stage, and accepts a null payload.
    run(17, (ReleasableStage) () -> seen.add(1), (ReleasableStage) () -> seen.add(2));
    run(17, (ReleasableStage) () -> seen.add(3), null);
    ObserverRegistry registry = new ObserverRegistry();
    CameraObserver observer = new CameraObserver() {};
    registry.observers.add(observer);
    // Type 18 removes the observer from the registry it is given.
    run(18, observer, registry);
    // Type 19 calls the handler with null, the last expected entry in seen.
    run(19, (StateHandler) seen::add, null);
    assertEquals(Arrays.asList(1, 2, 3, null), seen);
    assertTrue(registry.observers.isEmpty());
  }

  @Test
  public void injectionProvidesOnceAndFillsLazySets() {
    DeferredInstance instance = new DeferredInstance(seen::add), unwatched = new DeferredInstance(null);
    app.inject.api.InstanceSource source = () -> "v";
    // Type 13 stores the source as delegate and notifies the watcher if there is one. A second
    // call on the same instance throws.
    run(13, instance, source);
    run(13, unwatched, source);
    assertSame(source, instance.delegate);
    assertEquals(List.of(source), seen);
    assertEquals("provide() can be called only once.", assertThrows(IllegalStateException.class, () -> run(13, instance, source)).getMessage());
    LazySet set = new LazySet();
    // Type 14 queues the source while values is null; once values exists, it adds the value the
    // source produces.
    run(14, set, source);
    set.values = new HashSet<>();
    run(14, set, source);
    assertEquals(List.of(Set.of(source), Set.of("v")), List.of(set.pendingSources, set.values));
  }

  @Test
  public void executorTasksRunFuturesAndGuardedWork() throws Exception {
    run(6, direct, (Runnable) () -> seen.add("executed"));
    // Type 24 runs the payload at the configured priority, 10, which the runnable records from its
    // own thread.
    run(24, new app.threads.PriorityThreadConfig(10, null), (Runnable) () -> seen.add(Process.getThreadPriority(Process.myTid())));
    TaskFuture ok = new TaskFuture(), failed = new TaskFuture();
    // Type 25 completes the entry's future with the callable's result, or exceptionally when the
    // callable throws.
    run(25, (Callable<Object>) () -> "r", new app.tasks.TaskEntry(ok));
    run(25, (Callable<Object>) () -> { throw new Exception(); }, new app.tasks.TaskEntry(failed));
    GuardedRunner runner = new GuardedRunner();
    // Type 26 runs the nested task inside the runner's section, so entries reads 1 during the
    // task. Afterwards the gate is open.
    run(26, runner, new DispatchTask(6, direct, (Runnable) () -> seen.add(runner.section.entries)));
    ResultStore store = new ResultStore("ctx", (p, c) -> c);
    // The combiner returns its second argument, so latest ends up holding ctx.
    run(27, store, new app.events.EventPayload());
    // Type 99 is not one of the listed types, yet the encoder handle still runs.
    run(99, direct, (app.media.encoder.EncoderHandle) () -> seen.add("encoded"));
    assertEquals(List.of("executed", 10, 1, "encoded", "r", "ctx"), List.of(seen.get(0), seen.get(1), seen.get(2), seen.get(3), ok.get(), store.latest.get()));
    assertTrue(failed.isCompletedExceptionally() && runner.gate.block(0));
  }
}
