/*
 * Bundles many small, unrelated actions into one Runnable, so each can be handed around as a
 * single object. The kind field picks a branch in run, and argument and payload carry the two
 * values that branch casts to the types it needs. Branches release devices from a registry,
 * forward live-data values to observers, complete pending tasks, classify the active network,
 * release a wake lock and update player info. Kind 25 builds a kind 26 task and starts it on a new
 * thread. Branches share no state except what the argument and payload objects hold.
 */
package app.dispatch;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.ImageWriter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.PowerManager;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.activity.EventDispatcher;
import app.activity.HostComponent;
import app.audio.AudioServices;
import app.camera.PendingAction;
import app.camera.WriterReleaseListener;
import app.collections.LinkedEntry;
import app.collections.LinkedMap;
import app.common.Holder;
import app.concurrent.Completer;
import app.concurrent.CompletionFuture;
import app.core.Empty;
import app.dispatch2.EventHandler;
import app.format.MediaInfo;
import app.functions.ValueCallback;
import app.futures.AsyncResult;
import app.host.HostActivity;
import app.livedata.MediatorData;
import app.logging.Logger;
import app.media.capture.ErrorHelpers;
import app.media.util.EventConsumer;
import app.media.util.Gate;
import app.media.util.HandlerWrapper;
import app.media.util.NetworkReceiver;
import app.media.util.NetworkTypeObserver;
import app.media.util.NetworkTypeResolver;
import app.media.util.StateHolder;
import app.media.util.StateNotifier;
import app.media.util.WakeLockController;
import app.player.AnalyticsEvent;
import app.player.InfoChangedEvent;
import app.player.PlayerBridge;
import app.player.PlayerImpl;
import app.player.StateUpdate;
import app.plugins.ChannelPlugin;
import app.renderer.OutputController;
import app.renderer.OutputListener;
import app.results.LoadedData;
import app.scheduling.QueuedTask;
import app.scheduling.TaskQueue;
import app.source.SourceEvent;
import auth.bridge.Continuations;
import auth.bridge.Errors;
import auth.bridge.PendingCall;
import firebase.AppInstance;

import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;

import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DispatchTask implements Runnable {

  /**
   * Selects the branch of run. Values 0 to 28 have their own branches, and every other value,
   * negative ones included, falls into the default player-info branch.
   */
  public final int kind;
  /**
   * Each branch casts argument and payload to its own types, so a mismatch with kind fails with
   * ClassCastException only when run executes.
   */
  public final Object argument;
  public final Object payload;

  public DispatchTask(int kind, Object argument, Object payload) {
    this.kind = kind;
    this.argument = argument;
    this.payload = payload;
  }

  /**
   * Shorthand for kind 2, which removes device from the registration's releasing set.
   */
  public DispatchTask(DeviceRegistry registration, Device device) {
    this.kind = 2;
    this.argument = device;
    this.payload = registration;
  }

  @Override
  public void run() {
    switch (kind) {
      case 0 -> {
        Device device = (Device) argument;
        androidx.lifecycle.d0_2 wrapper = (androidx.lifecycle.d0_2) payload;
        // Detaches the given wrapper from the device's state observers.
        device.getInfo().getState().removeObserver(wrapper);
      }
      case 1 -> {
        Recorder recorder = (Recorder) argument;
        ArrivalCallback arrivedCallback = (ArrivalCallback) payload;
        recorder.getController().removeCallback(arrivedCallback);
      }
      case 2 -> {
        DeviceRegistry registration = (DeviceRegistry) payload;
        Device device = (Device) argument;
        // The removal and the emptiness check run together under registration.lock, so only the
        // removal that empties releasing completes and clears the pending release.
        synchronized (registration.lock) {
          registration.releasing.remove(device);
          if (registration.releasing.isEmpty()) {
            // getClass acts as a null check: it throws NullPointerException if releaseCompleter is
            // already null, before set is reached.
            registration.releaseCompleter.getClass();
            registration.releaseCompleter.set(null);
            registration.releaseCompleter = null;
            registration.pendingRelease = null;
          }
        }
      }
      case 3 -> {
        ConstantSource source = (ConstantSource) argument;
        DataObserver consumer = (DataObserver) payload;
        // Delivers the value already held in source.future to the consumer on the calling thread.
        consumer.onNewData(source.future.value);
      }
      case 4 -> {
        TrackedSurface deferrableSurface = (TrackedSurface) argument;
        String stackTrace = (String) payload;
        try {
          // Blocks until the termination future finishes; on normal completion the active count is
          // decremented and logged together with the total count.
          deferrableSurface.terminationFuture.get();
          deferrableSurface.logCounts(
              TrackedSurface.activeCount.decrementAndGet(), TrackedSurface.totalCount.get(), "Surface terminated");
        } catch (Exception e) {
          // Any exception from the future is logged with the captured stack trace and rethrown as
          // IllegalArgumentException, whose message reads closed and useCount while the surface
          // lock is held.
          Logger.warn(
              "DeferrableSurface",
              "Unexpected surface termination for " + deferrableSurface
                  + "\nStack Trace:\n" + stackTrace);
          synchronized (deferrableSurface.lock) {
            throw new IllegalArgumentException(
                String.format(
                    "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                    deferrableSurface,
                    deferrableSurface.closed,
                    deferrableSurface.useCount),
                e);
          }
        }
      }
      case 5 -> {
        LiveSource observable = (LiveSource) argument;
        Completer completer = (Completer) payload;
        ValueResult result = (ValueResult) ((androidx.lifecycle.c0_2) observable.liveData).d();
        // Unlike kind 7, a missing value is reported to the completer as an error instead of being
        // skipped.
        if (result == null) {
          completer.setException(new IllegalStateException("Observable has not yet been initialized with a value."));
        } else {
          completer.set(result.value);
        }
      }
      case 6 -> {
        Map.Entry entry = (Map.Entry) argument;
        ValueResult result = (ValueResult) payload;
        DataObserver observer = (DataObserver) entry.getKey();
        // The entry's key is the observer; its value is not used here, and the payload result
        // supplies the data.
        observer.onNewData(result.value);
      }
      case 7 -> {
        LiveSource observable = (LiveSource) argument;
        DataObserver observer = (DataObserver) payload;
        ValueResult result = (ValueResult) ((androidx.lifecycle.c0_2) observable.liveData).d();
        // A null result leaves the observer untouched.
        if (result != null) {
          observer.onNewData(result.value);
        }
      }
      case 8 -> {
        MediatorData mediator = (MediatorData) argument;
        androidx.lifecycle.c0_2 liveData = (androidx.lifecycle.c0_2) payload;
        // A fresh ValueCallback and ObserverAdapter are built on every run and paired with
        // liveData.
        ValueCallback helper = new ValueCallback(mediator, 1);
        ObserverAdapter wrapper = new ObserverAdapter(helper, 1);
        if (liveData != null) {
          androidx.lifecycle.b0_2 source = new androidx.lifecycle.b0_2(liveData, wrapper);
          LinkedMap map = mediator.sources;
          // Looks up liveData in the mediator's linked map. When it is absent, the new pair is
          // appended by hand: it becomes both head and tail of an empty map, or is linked after
          // the old tail, and size is incremented.
          LinkedEntry entry = map.getEntry(liveData);
          androidx.lifecycle.b0_2 previous;
          if (entry != null) {
            previous = (androidx.lifecycle.b0_2) entry.value;
          } else {
            previous = null;
            LinkedEntry newEntry = new LinkedEntry(liveData, source);
            map.size++;
            LinkedEntry tail = map.tail;
            if (tail == null) {
              map.head = newEntry;
              map.tail = newEntry;
            } else {
              tail.next = newEntry;
              newEntry.previous = tail;
              map.tail = newEntry;
            }
          }
          // An already registered source that fails the observer comparison reaches Errors.fail; a
          // newly added source is passed to liveData.f only while activeCount is above zero.
          if (previous != null && previous.b != wrapper) {
            Errors.fail("This source was already added with the different observer");
          } else if (previous == null && mediator.activeCount > 0) {
            liveData.f(source);
          }
        } else {
          // A null liveData is rejected with a NullPointerException message instead of being
          // added.
          ErrorHelpers.throwNullPointer("source cannot be null");
        }
      }
      case 9 -> {
        PendingAction action = (PendingAction) argument;
        CountDownLatch latch = (CountDownLatch) payload;
        try {
          action.run();
        } finally {
          // countDown sits in finally so that whoever waits on the latch is released even when
          // action.run throws.
          latch.countDown();
        }
      }
      // Hands the payload to the consumer unchanged.
      case 10 -> {
        ((EventConsumer) argument).accept(payload);
      }
      case 11 -> {
        EventHandler handler = (EventHandler) argument;
        handler.onEvent((SourceEvent) payload);
      }
      case 12 -> {
        JobInfoSchedulerService service = (JobInfoSchedulerService) argument;
        JobParameters params = (JobParameters) payload;
        // Passing false as the reschedule flag marks the job finished without asking for a retry.
        service.jobFinished(params, false);
      }
      case 13 -> {
        HostComponent host = (HostActivity) argument;
        EventDispatcher caller = (EventDispatcher) payload;
        // The lifecycle observer forwards each source and event, together with caller and host, to
        // HostComponent.handleEvent.
        host.lifecycle.addObserver(
            (androidx.lifecycle.r_2) (source, event) -> HostComponent.handleEvent(caller, host, source, event));
      }
      case 14 -> {
        AsyncResult asyncResult = (AsyncResult) argument;
        PendingCall callback = (PendingCall) payload;
        try {
          // get may block. Its value is cast to LoadedData and resumes callback, while
          // interruption, execution failure or cancellation resumes callback with the error
          // instead.
          Continuations.resume((LoadedData) asyncResult.get(), callback);
        } catch (InterruptedException | ExecutionException | CancellationException e) {
          Continuations.resumeWithError(e, callback);
        }
      }
      case 15 -> {
        Completer gate = (Completer) argument;
        CompletionFuture result = (CompletionFuture) payload;
        // The gate completer is set before result is cancelled.
        gate.set(null);
        result.cancel(true);
      }
      case 16 -> {
        TaskCompletionSource<Void> tcs = (TaskCompletionSource<Void>) payload;
        ChannelPlugin plugin = (ChannelPlugin) argument;
        try {
          // If tearDown throws, INSTANCES is left as it is and the exception goes to tcs;
          // otherwise all instances are cleared and tcs completes with null.
          plugin.tearDown();
          ChannelPlugin.INSTANCES.clear();
          tcs.setResult(null);
        } catch (Exception e) {
          tcs.setException(e);
        }
      }
      case 17 -> {
        TaskCompletionSource<Empty> tcs = (TaskCompletionSource<Empty>) payload;
        String ownerId = (String) argument;
        Empty empty = Empty.INSTANCE;
        try {
          // Deleting the instance for ownerId completes tcs with Empty. An IllegalStateException
          // also completes it with Empty rather than failing, while any other exception fails tcs.
          AppInstance.getInstance(ownerId).delete();
          tcs.setResult(empty);
        } catch (IllegalStateException e) {
          tcs.setResult(empty);
        } catch (Exception e) {
          tcs.setException(e);
        }
      }
      case 18 -> {
        WriterReleaseListener source = (WriterReleaseListener) argument;
        source.onImageReleased((ImageWriter) payload);
      }
      case 19 -> {
        Gate gate = (Gate) payload;
        Context ctx = (Context) argument;
        // The audio service is stored in the static field before the gate is opened, so the field
        // is already set when the gate opens.
        AudioServices.audioManager = (AudioManager) ctx.getSystemService("audio");
        gate.open();
      }
      case 20 -> {
        QueuedTask task = (QueuedTask) payload;
        TaskQueue queue = (TaskQueue) argument;
        // The task is always queued, but drain runs only when queue.state is zero or more; a
        // negative state leaves the task pending.
        queue.pending.add(task);
        if (queue.state >= 0) {
          queue.drain();
        }
      }
      case 21 -> {
        CountDownLatch latch = (CountDownLatch) payload;
        Intent intent = (Intent) argument;
        FlutterFirebaseMessagingBackgroundService.C.n(intent, latch);
      }
      case 22 -> {
        StateHolder holder = (StateHolder) argument;
        // payload maps the old state to the new one, which is stored in holder before any
        // notification is made.
        Object newState = holder.state = ((StateUpdate) payload).update(holder.state);
        StateNotifier notifier = new StateNotifier(holder, newState, 1);
        HandlerWrapper wrapper = (HandlerWrapper) holder.handler;
        Thread looperThread = wrapper.handler.getLooper().getThread();
        // The notifier is posted only while the handler's looper thread is alive; otherwise the
        // new state is kept but not announced.
        if (looperThread.isAlive()) {
          wrapper.post(notifier);
        }
      }
      case 23 -> {
        NetworkTypeObserver observer = (NetworkTypeObserver) argument;
        Context ctx = (Context) payload;
        // Each run registers a new NetworkReceiver wrapping the observer for connectivity-change
        // broadcasts.
        ctx.registerReceiver(new NetworkReceiver(observer, 0), new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
      }
      case 24 -> {
        NetworkReceiver receiver = (NetworkReceiver) argument;
        Context ctx = (Context) payload;
        NetworkTypeObserver listener = (NetworkTypeObserver) receiver.owner;
        ConnectivityManager manager = (ConnectivityManager) ctx.getSystemService("connectivity");
        // state stays 0 when the connectivity service is missing, when reading network info throws
        // SecurityException, or for the NR subtype below API 29.
        int state = 0;
        if (manager != null) {
          try {
            NetworkInfo info = manager.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
              int type = info.getType();
              // Connected networks are classified by type, and for the mobile types also by
              // subtype. For example, the LTE subtype on type 0 yields 5, an unlisted mobile
              // subtype yields 6, and an unlisted type yields 8.
              switch (type) {
                case 0, 4, 5 -> { // MOBILE, MOBILE_DUN, MOBILE_HIPRI
                  switch (info.getSubtype()) {
                    case 1 -> // GPRS
                        state = 3;
                    case 2 -> // EDGE
                        state = 3;
                    case 3 -> // UMTS
                        state = 4;
                    case 4 -> // CDMA
                        state = 3;
                    case 5 -> // EVDO_0
                        state = 4;
                    case 6 -> // EVDO_A
                        state = 4;
                    case 7 -> // 1xRTT
                        state = 3;
                    case 8 -> // HSDPA
                        state = 4;
                    case 9 -> // HSUPA
                        state = 4;
                    case 10 -> // HSPA
                        state = 4;
                    case 11 -> // iDen
                        state = 3;
                    case 12 -> // EVDO_B
                        state = 4;
                    case 14 -> // eHRPD
                        state = 4;
                    case 15 -> // HSPA+
                        state = 4;
                    case 16 -> // GSM
                        state = 3;
                    case 17 -> // TD_SCDMA
                        state = 4;
                    case 13 -> // LTE
                        state = 5;
                    case 18 -> // IWLAN
                        state = 2;
                    case 20 -> { // NR
                      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        state = 9;
                      }
                    }
                    default -> state = 6;
                  }
                }
                case 1 -> state = 2;    // WIFI
                case 6 -> state = 5;    // WIMAX
                case 9 -> state = 7;    // ETHERNET
                default -> state = 8;   // OTHER
              }
            } else {
              state = 1; // NONE
            }
          } catch (SecurityException e) {
            // no permission
          }
        }

        // From API 31 on, type 5 is handed to a separate resolver before reporting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && state == 5) {
          // For example, WIMAX or LTE on API 31 or later give 5 and go to the resolver instead of
          // to updateType.
          NetworkTypeResolver.resolve(ctx, listener);
        } else {
          listener.updateType(state);
        }
      }
      case 25 -> {
        WakeLockController controller = (WakeLockController) argument;
        AtomicBoolean releasePending = (AtomicBoolean) payload;
        Holder lockHolder = controller.lock;
        // getClass throws NullPointerException if the controller's lock holder is null.
        lockHolder.getClass();
        // A release is handed to a new thread only when releasePending is set at this moment.
        if (releasePending.get()) {
          DispatchTask task =
              new DispatchTask(26, lockHolder, releasePending);
          new Thread(task, "ExoPlayer:WakeLockManager").start();
        }
      }
      case 26 -> {
        Holder lockHolder = (Holder) argument;
        AtomicBoolean releasePending = (AtomicBoolean) payload;
        // releasePending is checked again under the holder's monitor, so the release happens only
        // if the flag is still set once the lock is held; a null wake lock is skipped.
        synchronized (lockHolder) {
          if (releasePending.get()) {
            PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) lockHolder.value;
            if (wakeLock != null) {
              wakeLock.release();
            }
          }
        }
      }
      case 27 -> {
        // holder.value is cast to OutputController, and its callback receives the media info.
        Holder holder = (Holder) argument;
        MediaInfo info = (MediaInfo) payload;
        ((OutputController) holder.value).callback.onUpdate(info);
      }
      case 28 -> {
        OutputListener listener = (OutputListener) argument;
        AnalyticsEvent event = (AnalyticsEvent) payload;
        PlayerBridge bridge = listener.bridge;
        // The analytics event reaches the player's event sink through Holder.deliver.
        Holder.deliver(bridge.player.eventSink, event);
      }
      default -> {
        OutputListener listener = (OutputListener) argument;
        MediaInfo info = (MediaInfo) payload;
        PlayerBridge bridge = listener.bridge;
        PlayerImpl player = bridge.player;
        // currentInfo is replaced before the listeners receive event 25 carrying the same info.
        player.currentInfo = info;
        player.listeners.sendEvent(25, new InfoChangedEvent(info));
      }
    }
  }
}
