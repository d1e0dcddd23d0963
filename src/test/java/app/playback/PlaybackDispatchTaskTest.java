package app.playback;

import static org.junit.Assert.*;

import android.content.Context;
import android.media.*;
import android.media.metrics.*;
import android.net.Uri;
import android.os.*;
import android.os.Process;
import android.widget.FrameLayout;
import app.audio.*;
import app.audio.output.*;
import app.audio.source.*;
import app.camera.*;
import app.concurrent.CompletionSignal;
import app.dispatch.*;
import app.dispatch2.MediaPeriodId;
import app.hls.*;
import app.hls.playlist.PlaylistBundle;
import app.holders.ValueHolder;
import app.inject.*;
import app.registry.CallbackRegistry;
import app.support.EventSender;
import app.sync.*;
import app.tasks.TaskEntry;
import app.threads.*;
import app.util.*;
import app.video.*;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PlaybackDispatchTaskTest {
  final List<Object> seen = new ArrayList<>();
  final Context context = RuntimeEnvironment.getApplication();

  static void run(int type, Object target, Object payload) { new DispatchTask(type, target, payload).run(); }

  @Test
  public void playbackStateGoesToTheMetricsSessionAndAudioDisabledToAnalytics() {
    PlaybackListener listener = new PlaybackListener();
    listener.metricsSession = context.getSystemService(MediaMetricsManager.class).createPlaybackSession();
    run(0, listener, new PlaybackStateEvent.Builder().setState(PlaybackStateEvent.STATE_PLAYING).build());
    AudioListenerBridge.Owner owner = new AudioListenerBridge.Owner();
    owner.analyticsCollector.periodQueue.readingPeriodId = new MediaPeriodId("p", 4);
    owner.analyticsCollector.listeners.add((t, id, e) -> seen.add(id + " " + e.kind + " " + t.mediaPeriodId.windowSequenceNumber));
    owner.audioListeners.add(seen::add);
    AudioTrackInfo info = new AudioTrackInfo();
    run(2, new EventSender(new AudioListenerBridge(owner)), new AudioStats());
    run(1, new EventSender(new AudioListenerBridge(owner)), info);
    assertEquals(List.of("1013 1 4", info), seen);
  }

  @Test
  public void aNewRoutedDeviceUpdatesTheCapabilitiesOnce() {
    AudioOutput output = new AudioOutput();
    CapabilitiesReceiver receiver = output.capabilitiesReceiver = new CapabilitiesReceiver(context, null);
    app.routing.AudioRoutingListener listener = new app.routing.AudioRoutingListener(new Handler(Looper.getMainLooper()), new RoutingCallback() {}, new app.core.ComponentHolder(output));
    AudioDeviceInfo device = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_USB_HEADSET).build();
    AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, 44100, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT, 4096, AudioTrack.MODE_STREAM);
    run(3, listener, new AudioRouting() {
      public boolean setPreferredDevice(AudioDeviceInfo d) { return false; }
      public AudioDeviceInfo getPreferredDevice() { return null; }
      public AudioDeviceInfo getRoutedDevice() { return device; }
      public void addOnRoutingChangedListener(AudioRouting.OnRoutingChangedListener l, Handler h) {}
      public void removeOnRoutingChangedListener(AudioRouting.OnRoutingChangedListener l) {}
    });
    ShadowLooper.idleMainLooper();
    AudioCapabilities first = receiver.capabilities;
    run(4, listener, device);
    assertSame(device, receiver.routedDevice);
    assertSame(first, receiver.capabilities);
  }

  @Test
  public void playlistsRefreshAndLoad() {
    PlaylistBundle bundle = new PlaylistBundle();
    PlaylistSource source = new PlaylistSource();
    Uri uri = Uri.parse("https://example.com/a.m3u8");
    source.tracker.playlistBundles.put(uri, bundle);
    ValueHolder holder = new ValueHolder();
    holder.value = source;
    run(11, new PlaylistLoader(holder), new PlaylistItem(uri));
    assertTrue(bundle.forceRefresh && bundle.loadPending);
    run(12, bundle, uri);
    assertFalse(bundle.loadPending);
    assertSame(uri, bundle.loadedUri);
  }

  @Test
  public void videoOutputsGetEventsCurrentRefreshesAndSurfaces() {
    VideoOutputEvent event = new VideoOutputEvent();
    run(7, new VideoOutputConsumer(seen::add), event);
    VideoCaptureController controller = new VideoCaptureController();
    controller.pendingRequest = new PendingRequest();
    run(8, controller, new PendingRequest());
    run(8, controller, controller.pendingRequest);
    VideoStreamObserver observer = new VideoStreamObserver();
    MutableAttachmentState state = new MutableAttachmentState();
    ((List<Object>) state.config.attachedItems).add(observer);
    state.activeItems.add(observer);
    run(9, observer, state);
    run(10, new app.gl.SurfaceNode((SurfaceSink) seen::add), null);
    assertEquals(Arrays.asList(event, null), seen);
    assertEquals(1, controller.refreshCount);
    assertTrue(state.activeItems.isEmpty() && ((List<?>) state.config.attachedItems).isEmpty());
  }

  @Test
  public void audioSourceTakesProvidersUntilReleased() {
    AudioSource source = new AudioSource(new AudioWorker(Runnable::run));
    app.media.encoder.BufferProvider provider = new app.media.encoder.BufferProvider() {};
    run(20, source, provider);
    assertSame(provider, source.bufferProvider);
    source.buffers.add("b");
    CompletionSignal done = new CompletionSignal();
    run(21, source, done);
    assertTrue(done.isDone() && source.stream.closed.get() && source.worker.released && source.buffers.isEmpty());
    assertNull(source.bufferProvider);
    assertEquals("AudioSource is released", assertThrows(AssertionError.class, () -> run(20, source, provider)).getMessage());
    CompletionSignal failed = new CompletionSignal();
    run(21, new AudioSource(new AudioWorker(r -> { throw new RejectedExecutionException(); })), failed);
    assertTrue(failed.isCompletedExceptionally());
  }

  @Test
  public void recorderGetsAmplitudeAndOnlyAudioSourceErrors() {
    AudioSource source = new AudioSource(null);
    source.amplitude = 0.5;
    RecordingStats stats = new RecordingStats();
    RecorderCallbacks callbacks = new RecorderCallbacks(stats, (app.functions.ErrorConsumer) seen::add);
    run(22, source, callbacks);
    AudioSourceException error = new AudioSourceException("mic");
    run(23, callbacks, new RuntimeException());
    run(23, callbacks, error);
    assertEquals(0.5, stats.audioAmplitude, 0);
    assertEquals(List.of(error), seen);
  }

  @Test
  public void cameraRuntimeShutsDownReleasesAndDetaches() {
    CameraController controller = new CameraController();
    controller.registry.captureCallbacks.add("c");
    controller.registry.pendingCount = 2;
    controller.stateMonitor.state = "open";
    HandlerThread thread = new HandlerThread("camera");
    thread.start();
    ShutdownableExecutor executor = new ShutdownableExecutor(Executors.newSingleThreadExecutor());
    CompletionSignal done = new CompletionSignal();
    run(16, new CameraRuntime(controller, thread, executor), done);
    assertTrue(done.isDone() && executor.delegate.isShutdown() && controller.registry.captureCallbacks.isEmpty());
    assertNull(controller.stateMonitor.state);
    assertEquals(0, controller.registry.pendingCount);
    run(17, (ReleasableStage) () -> seen.add(1), (ReleasableStage) () -> seen.add(2));
    run(17, (ReleasableStage) () -> seen.add(3), null);
    ObserverRegistry registry = new ObserverRegistry();
    app.observers.ObserverEntry entry = new app.observers.ObserverEntry();
    registry.observers.add(entry);
    run(15, entry, registry);
    StateChange change = new StateChange();
    run(19, (StateHandler) seen::add, change);
    assertEquals(List.of(1, 2, 3, change), seen);
    assertTrue(registry.observers.isEmpty());
  }

  @Test
  public void injectionProvidesOnceAndFillsLazySets() {
    DeferredInstance instance = new DeferredInstance(new app.inject.handlers.DeferredHandler() {});
    app.inject.api.InstanceSource source = () -> "v";
    run(13, instance, source);
    assertSame(source, instance.delegate);
    assertEquals("provide() can be called only once.", assertThrows(IllegalStateException.class, () -> run(13, instance, source)).getMessage());
    LazySet set = new LazySet();
    run(14, set, source);
    set.values = new HashSet<>();
    run(14, set, source);
    assertEquals(Set.of(source), set.pendingSources);
    assertEquals(Set.of("v"), set.values);
  }

  @Test
  public void executorTasksRunFutureAndGuardedWork() throws Exception {
    run(6, (Executor) Runnable::run, (Runnable) () -> seen.add("executed"));
    run(24, new PriorityThreadConfig(Process.THREAD_PRIORITY_BACKGROUND, null), (Runnable) () -> seen.add(Process.getThreadPriority(Process.myTid())));
    TaskFuture ok = new TaskFuture(), failed = new TaskFuture();
    run(25, (Callable<Object>) () -> "r", new TaskEntry(ok));
    run(25, (Callable<Object>) () -> { throw new Exception("x"); }, new TaskEntry(failed));
    GuardedRunner runner = new GuardedRunner();
    run(26, runner, new DispatchTask(6, (Executor) Runnable::run, (Runnable) () -> seen.add(runner.section.entries)));
    ResultStore store = new ResultStore("ctx", (p, c) -> c);
    run(27, store, new app.events.EventPayload());
    run(99, (Executor) Runnable::run, (app.media.encoder.EncoderHandle) () -> seen.add("encoded"));
    assertThrows(NullPointerException.class, () -> run(99, (Executor) Runnable::run, null));
    assertThrows(NullPointerException.class, () -> run(28, new FrameLayout(context), null));
    assertEquals(List.of("executed", Process.THREAD_PRIORITY_BACKGROUND, 1, "encoded"), seen);
    assertEquals("r", ok.get());
    assertTrue(failed.isCompletedExceptionally() && runner.gate.block(0));
    assertEquals("ctx", store.latest.get());
  }
}
