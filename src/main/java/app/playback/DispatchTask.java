/*
 * Runs one of many small actions chosen by an integer type, with each branch reading its own
 * receiver from target and its argument from payload. This lets one Runnable class be posted to
 * handlers and executors for many unrelated jobs: playback and audio events, audio routing
 * changes, camera and video callbacks, playlist refreshes, deferred dependency delivery, audio
 * source state changes, thread setup and future completion. Some branches create or run further
 * DispatchTask instances, so cases chain through this same class. Callers must pair each type with
 * the target and payload classes its branch casts to, since no branch checks them first.
 */
package app.playback;

import android.media.AudioDeviceInfo;
import android.media.AudioRouting;
import android.media.metrics.PlaybackStateEvent;
import android.net.Uri;
import android.os.Handler;
import android.os.StrictMode;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import app.audio.AudioStats;
import app.audio.AudioTrackInfo;

import app.audio.output.AudioCapabilities;
import app.audio.output.AudioOutput;
import app.audio.output.CapabilitiesReceiver;
import app.audio.output.RoutingCallback;

import app.audio.source.AudioSource;
import app.audio.source.AudioSourceException;
import app.audio.source.AudioWorker;
import app.audio.source.WorkerTask;

import app.camera.CameraController;
import app.camera.CaptureSessionState;
import app.camera.EnumUtils;
import app.camera.RecorderCallbacks;
import app.camera.TaskRunnable;

import app.camera.extensions.ExtensionProcessor;

import app.concurrent.CompletionSignal;
import app.concurrent.ResultFuture;

import app.core.ComponentHolder;

import app.dispatch.AttachmentState;
import app.dispatch.MutableAttachmentState;
import app.dispatch.ObserverRegistry;
import app.dispatch.PendingRequest;

import app.events.EventPayload;

import app.functions.ErrorConsumer;

import app.gl.SurfaceNode;

import app.hls.PlaylistItem;
import app.hls.PlaylistLoader;
import app.hls.PlaylistSource;

import app.hls.playlist.PlaylistBundle;

import app.holders.ValueHolder;

import app.inject.DeferredInstance;
import app.inject.LazySet;

import app.inject.api.InstanceSource;

import app.inject.handlers.DeferredHandler;

import app.logging.Logs;

import app.media.capture.ErrorHelpers;

import app.media.encoder.BufferProvider;
import app.media.encoder.EncoderHandle;

import app.observers.ObserverEntry;

import app.registry.CallbackRegistry;

import app.routing.AudioRoutingListener;

import app.sessions.TagBundle;

import app.support.EventSender;

import app.sync.GuardedRunner;
import app.sync.ResultStore;
import app.sync.Section;

import app.tasks.TaskEntry;

import app.threads.PriorityThreadConfig;
import app.threads.TaskFuture;

import app.util.CameraObserver;
import app.util.CameraRuntime;
import app.util.ReleasableStage;
import app.util.ShutdownableExecutor;
import app.util.StateChange;
import app.util.StateHandler;

import app.video.RecordingStats;
import app.video.SurfaceSink;
import app.video.VideoCaptureController;
import app.video.VideoOutputConsumer;
import app.video.VideoOutputEvent;
import app.video.VideoStreamObserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Holds a case number and two untyped operands, all final and set once in the constructor; run
 * reads them in place of separate Runnable classes.
 */
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run; any value other than 0 to 28 falls to the default branch, which
     * expects an Executor and an EncoderHandle.
     */
    public final int type;
    /**
     * Receiver of the action; its expected class depends on type, and a mismatch shows up only as
     * a ClassCastException when run executes.
     */
    public final Object target;
    /**
     * Argument of the action; some branches accept null here, such as case 17, where a null next
     * stage is skipped.
     */
    public final Object payload;

    public DispatchTask(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Each branch returns right after its work, so no case falls through into the next.
        switch (this.type) {
            case 0:
                PlaybackListener.reportPlaybackState((PlaybackListener) this.target, (PlaybackStateEvent) this.payload);
                return;
            case 1:
                EventSender sender = (EventSender) this.target;
                AudioTrackInfo trackInfo = (AudioTrackInfo) this.payload;
                // Forwards the track info to the audio listeners held by the sender's owner.
                EventPayload.dispatch(sender.listener.owner.audioListeners, trackInfo);
                return;
            case 2:
                EventSender sender2 = (EventSender) this.target;
                synchronized ((AudioStats) this.payload) {
                }
                DefaultAnalyticsCollector defaultAnalyticsCollector = sender2.listener.owner.analyticsCollector;
                // Sends event code 1013, stamped with the event time of the period the queue is
                // currently reading.
                defaultAnalyticsCollector.sendEvent(defaultAnalyticsCollector.eventTimeFor(defaultAnalyticsCollector.periodQueue.readingPeriodId), 1013, new AnalyticsEvent(1));
                return;
            case 3:
                AudioRoutingListener routingListener = (AudioRoutingListener) this.target;
                // Reads the currently routed device and re-posts the work as type 4 on the
                // listener's handler, so capability handling runs on that handler's thread; a null
                // device posts nothing.
                AudioDeviceInfo routedDevice = ((AudioRouting) this.payload).getRoutedDevice();
                if (routedDevice != null) {
                    ((Handler) routingListener.handler).post(new DispatchTask(4, routingListener, routedDevice));
                    return;
                }
                return;
            case 4:
                AudioRoutingListener routingListener2 = (AudioRoutingListener) this.target;
                AudioDeviceInfo audioDeviceInfo = (AudioDeviceInfo) this.payload;
                // Work happens only while a routing callback is set; with no callback this branch
                // does nothing.
                if (((RoutingCallback) routingListener2.callback) != null) {
                    CapabilitiesReceiver receiver = ((AudioOutput) ((ComponentHolder) routingListener2.owner).component).capabilitiesReceiver;
                    // An unchanged device is skipped, and the stored device is updated before
                    // notifying, so a repeated event for the same device does not recompute
                    // capabilities.
                    if (receiver != null && !audioDeviceInfo.equals(receiver.routedDevice)) {
                        receiver.routedDevice = audioDeviceInfo;
                        receiver.onCapabilitiesChanged(AudioCapabilities.forDevice(receiver.context, receiver.attributes, audioDeviceInfo));
                    }
                    return;
                }
                return;
            case 5:
                TagBundle tagBundle = (TagBundle) this.target;
                CaptureSessionState sessionState = (CaptureSessionState) this.payload;
                Set set = new HashSet<>();
                // A null bundle leaves the tag set empty.
                if (tagBundle != null) {
                    set.addAll(tagBundle.tags);
                }
                ((ExtensionProcessor) sessionState.processor).getClass();
                return;
            case 6:
                ((Executor) this.target).execute((Runnable) this.payload);
                return;
            case 7:
                VideoOutputConsumer outputConsumer = (VideoOutputConsumer) this.target;
                VideoOutputEvent outputEvent = (VideoOutputEvent) this.payload;
                outputConsumer.callback.accept(outputEvent);
                return;
            case 8:
                VideoCaptureController captureController = (VideoCaptureController) this.target;
                PendingRequest pendingRequest = (PendingRequest) this.payload;
                // Refreshes only if this request is still the controller's current one, compared
                // by identity; a request replaced in the meantime is ignored.
                if (pendingRequest == captureController.pendingRequest) {
                    captureController.refresh();
                    return;
                }
                return;
            case 9:
                VideoStreamObserver streamObserver = (VideoStreamObserver) this.target;
                AttachmentState attachmentState = (MutableAttachmentState) this.payload;
                ((ArrayList) attachmentState.config.attachedItems).remove(streamObserver);
                attachmentState.activeItems.remove(streamObserver);
                return;
            case 10:
                SurfaceNode surfaceNode = (SurfaceNode) this.target;
                Surface surface = (Surface) this.payload;
                ((SurfaceSink) surfaceNode.output).onSurface(surface);
                return;
            case 11:
                PlaylistLoader playlistLoader = (PlaylistLoader) this.target;
                PlaylistItem playlistItem = (PlaylistItem) this.payload;
                ValueHolder holder = playlistLoader.holder;
                Uri uri = playlistItem.playlistUri;
                ((PlaylistBundle) ((PlaylistSource) holder.value).tracker.playlistBundles.get(uri)).refresh(true);
                return;
            case 12:
                PlaylistBundle playlistBundle = (PlaylistBundle) this.target;
                Uri uri2 = (Uri) this.payload;
                // The pending flag is cleared before the load starts, so the load that follows is
                // no longer marked as pending.
                playlistBundle.loadPending = false;
                playlistBundle.load(uri2);
                return;
            case 13:
                DeferredInstance deferredInstance = (DeferredInstance) this.target;
                InstanceSource instanceSource = (InstanceSource) this.payload;
                // Only the first delivery is accepted: the delegate must still be the EMPTY
                // sentinel, otherwise an IllegalState error is raised.
                if (deferredInstance.delegate == DeferredInstance.EMPTY) {
                    DeferredHandler pendingHandler;
                    // Reading and clearing the waiting handler and installing the delegate happen
                    // together under the instance lock, so the handler swap and delegate change
                    // are atomic.
                    synchronized (deferredInstance) {
                        pendingHandler = deferredInstance.pendingHandler;
                        deferredInstance.pendingHandler = null;
                        deferredInstance.delegate = instanceSource;
                    }
                    // A handler that was waiting is handed the new source.
                    if (pendingHandler != null) {
                        // The handler is called after the lock is released, so it runs without
                        // holding the instance monitor.
                        pendingHandler.handle(instanceSource);
                    }
                    return;
                }
                ErrorHelpers.throwIllegalState("provide() can be called only once.");
                return;
            case 14:
                LazySet lazySet = (LazySet) this.target;
                InstanceSource instanceSource2 = (InstanceSource) this.payload;
                synchronized (lazySet) {
                    // While values is null the set is unresolved, so the source is queued;
                    // afterwards each source is resolved at once with get and its value added.
                    if (lazySet.values == null) {
                        lazySet.pendingSources.add(instanceSource2);
                    } else {
                        lazySet.values.add(instanceSource2.get());
                    }
                }
                return;
            case 15:
                ObserverEntry observerEntry = (ObserverEntry) this.target;
                ((ObserverRegistry) this.payload).detach(observerEntry);
                return;
            case 16:
                // Reads target as a CameraRuntime and payload as a CompletionSignal.
                shutdownAndRelease();
                return;
            case 17:
                ReleasableStage stage = (ReleasableStage) this.target;
                ReleasableStage nextStage = (ReleasableStage) this.payload;
                // The target stage is always released first, then the next stage if one was given.
                stage.release();
                if (nextStage != null) {
                    nextStage.release();
                    return;
                }
                return;
            case 18:
                CameraObserver cameraObserver = (CameraObserver) this.target;
                ((ObserverRegistry) this.payload).detach(cameraObserver);
                return;
            case 19:
                StateHandler stateHandler = (StateHandler) this.target;
                StateChange stateChange = (StateChange) this.payload;
                stateHandler.handle(stateChange);
                return;
            case 20:
                AudioSource audioSource = (AudioSource) this.target;
                BufferProvider bufferProvider = (BufferProvider) this.payload;
                // Branches on the state ordinal: 0 and 1 allow swapping the buffer provider, 2
                // raises an assertion that the source is released, and any other ordinal does
                // nothing.
                int stateIndex = EnumUtils.ordinal(audioSource.state);
                if (stateIndex != 0 && stateIndex != 1) {
                    if (stateIndex != 2) {
                        return;
                    }
                    ErrorHelpers.throwAssertion("AudioSource is released");
                    return;
                } else {
                    // The setter is skipped when the same provider is already attached, compared
                    // by identity.
                    if (audioSource.bufferProvider != bufferProvider) {
                        audioSource.setBufferProvider(bufferProvider);
                        return;
                    }
                    return;
                }
            case 21:
                AudioSource audioSource2 = (AudioSource) this.target;
                CompletionSignal completion = (CompletionSignal) this.payload;
                // getClass throws NullPointerException for a null source before any state is read.
                audioSource2.getClass();
                try {
                    int stateIndex2 = EnumUtils.ordinal(audioSource2.state);
                    // Only ordinals 0 and 1 run the teardown; other states just complete the
                    // signal, so a second release still completes.
                    if (stateIndex2 == 0 || stateIndex2 == 1) {
                        audioSource2.setBufferProvider(null);
                        audioSource2.stream.closed.getAndSet(true);
                        AudioWorker worker = audioSource2.worker;
                        // getAndSet lets only the first caller queue the WorkerTask built with 3
                        // on the worker's executor, even if this runs more than once.
                        if (!worker.closed.getAndSet(true)) {
                            worker.executor.execute(new WorkerTask(worker, 3));
                        }
                        audioSource2.clearBuffers();
                        // The source moves to state 3 only after its buffers are cleared, and the
                        // signal completes after that.
                        audioSource2.setState(3);
                        completion.set(null);
                        return;
                    }
                    completion.set(null);
                    return;
                } catch (Throwable error) {
                    // Any failure during teardown is passed to the signal as an exception instead
                    // of being thrown from run.
                    completion.setException(error);
                    return;
                }
            case 22:
                AudioSource audioSource3 = (AudioSource) this.target;
                RecorderCallbacks recorderCallbacks = (RecorderCallbacks) this.payload;
                double amplitude = audioSource3.amplitude;
                ((RecordingStats) recorderCallbacks.stats).audioAmplitude = amplitude;
                return;
            case 23:
                RecorderCallbacks recorderCallbacks2 = (RecorderCallbacks) this.target;
                Throwable throwable = (Throwable) this.payload;
                recorderCallbacks2.getClass();
                Logs.warn("Recorder", "Error occurred after audio source started.", throwable);
                // Every error is logged, but only AudioSourceException instances reach the error
                // consumer; other throwables stop at the warning.
                if (throwable instanceof AudioSourceException) {
                    ((ErrorConsumer) recorderCallbacks2.errorConsumer).accept(throwable);
                    return;
                }
                return;
            case 24:
                PriorityThreadConfig threadConfig = (PriorityThreadConfig) this.target;
                Runnable runnable = (Runnable) this.payload;
                // Applies the configured priority and, if present, the StrictMode policy to the
                // current thread before the task runs; both stay set on the thread after it
                // returns.
                android.os.Process.setThreadPriority(threadConfig.priority);
                StrictMode.ThreadPolicy threadPolicy = threadConfig.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                return;
            case 25:
                Callable callable = (Callable) this.target;
                ResultFuture resultFuture = (TaskFuture) ((TaskEntry) this.payload).future;
                try {
                    // The callable's result or its Exception completes the entry's future; an
                    // Error is not caught and propagates out of run.
                    resultFuture.set(callable.call());
                    return;
                } catch (Exception e) {
                    resultFuture.setException(e);
                    return;
                }
            case 26:
                GuardedRunner guardedRunner = (GuardedRunner) this.target;
                DispatchTask dispatchTask = (DispatchTask) this.payload;
                // Opens the runner's gate first, then enters the section and runs the nested task
                // while holding the section lock, so nested tasks on the same section run one at a
                // time.
                guardedRunner.gate.open();
                Section section = guardedRunner.section;
                synchronized (section.lock) {
                    section.enter();
                    dispatchTask.run();
                }
                return;
            case 27:
                ResultStore resultStore = (ResultStore) this.target;
                EventPayload eventPayload = (EventPayload) this.payload;
                // Computes a new result from the payload, the store's context and 0, and stores it
                // as the latest value.
                resultStore.latest.set(resultStore.compute(eventPayload, resultStore.context, 0));
                return;
            case 28:
                ViewGroup viewGroup = (ViewGroup) this.target;
                // getClass throws for a null view group before the transition for the payload
                // child is ended.
                viewGroup.getClass();
                viewGroup.endViewTransition((View) this.payload);
                return;
            default:
                Executor executor = (Executor) this.target;
                EncoderHandle encoderHandle = (EncoderHandle) this.payload;
                // requireNonNull fails here, on the calling thread, for a null handle instead of
                // later on the executor thread.
                Objects.requireNonNull(encoderHandle);
                // Wraps the handle in a TaskRunnable built with 24 and runs it on the target
                // executor.
                executor.execute(new TaskRunnable(encoderHandle, 24));
                return;
        }
    }

    /**
     * Empties the controller's callback registry, resets its state monitor, stops the executor and
     * thread when present, and then completes the signal.
     */
    private final void shutdownAndRelease() {
        CameraRuntime runtime = (CameraRuntime) this.target;
        CompletionSignal completion = (CompletionSignal) this.payload;
        CameraController controller = runtime.controller;
        CallbackRegistry registry = controller.registry;
        // All four callback lists and the pending count are cleared under the registry lock, so
        // other threads using that lock never see a half-cleared registry.
        synchronized (registry.lock) {
            registry.captureCallbacks.clear();
            registry.sessionCallbacks.clear();
            registry.stateCallbacks.clear();
            registry.errorCallbacks.clear();
            registry.pendingCount = 0;
        }
        controller.stateMonitor.reset();
        // Executor and thread are torn down only when the runtime has a thread; a null thread goes
        // straight to completing the signal.
        if (runtime.thread != null) {
            Executor executor = runtime.executor;
            if (executor instanceof ShutdownableExecutor) {
                ShutdownableExecutor shutdownableExecutor = (ShutdownableExecutor) executor;
                synchronized (shutdownableExecutor.lock) {
                    // Checking and shutting down under the executor's lock makes the delegate shut
                    // down at most once, even with concurrent releases.
                    if (!shutdownableExecutor.delegate.isShutdown()) {
                        shutdownableExecutor.delegate.shutdown();
                    }
                }
            }
            // The thread is quit only after its executor stops accepting tasks.
            runtime.thread.quit();
        }
        // The signal completes with null on every path that reaches this point.
        completion.set(null);
    }
}
