/*
 * A single callback object that holds a kind tag and two captured values, and each interface
 * method casts those values to the types it needs before doing one action. The actions include
 * reconfiguring a camera processor, loading a batch of stored events with their metadata, building
 * environment name/value pairs, encoding playback events, deleting or recording dropped events,
 * completing tasks and checking capture surfaces. Only run, onComplete and apply switch on kind.
 * The other methods ignore it, so the creator must pair each kind, first and second with the
 * method it will be called through, or a ClassCastException follows. The three final fields are
 * the only state, and no method changes them.
 */
package app.dispatch2;

import app.dispatch.CaptureSurface;
import app.dispatch.ClosedSurfaceException;
import app.dispatch.ManagedSurface;

import app.playback.PlaybackConfig;
import app.playback.PlaybackListener;
import app.playback.PlaybackSession;
import app.playback.PlatformInfo;
import app.playback.UpdateRequest;

import app.media.capture.ErrorHelpers;

import app.dispatch3.SwitchingHandler;

import app.auth.util.KeyParams;
import app.auth.util.KeyUnwrapper;

import app.util.CameraHolder;
import app.util.CaptureResult;
import app.util.ResultListener;

import auth.bridge.ChannelHandler;
import auth.bridge.Command;
import auth.bridge.ConnectionState;
import auth.bridge.TaskResult;

import app.async.ListenableResult;
import app.camera.EncoderContext;
import app.camera.Environment;
import app.camera.SessionHolder;
import app.camera.SpeechMemoryCopy;
import app.camera.SyncSessionBase;
import app.common.DataEncoder;
import app.common.EventDescriptor;
import app.common.PlaybackChannel;
import app.components.NamedValue;
import app.concurrent.ResultProvider;
import app.crypto.Input;
import app.encoding.Encoder;
import app.errors.ErrorMapper;
import app.events.Priority;
import app.futures.DataVerifier;
import app.futures.ImmediateResults;
import app.futures.Transform;
import app.imaging.FrameFormat;
import app.imaging.Sync;
import app.listeners.CaptureCallback;
import app.listeners.SessionCallback;
import app.listeners.StateListener;
import app.logging.CameraLog;
import app.logging.Request;
import app.persistence.EventStore;
import app.persistence.MetadataEntry;
import app.persistence.QueryOptions;
import app.persistence.SqlFunction;
import app.persistence.StoredEvent;
import app.processing.CaptureProcessor;
import app.processing.ProcessorHolder;
import app.reasons.DropReason;
import app.registry.SessionRegistry;
import app.requests.ResponseMapper;
import app.results.FailedOutcome;
import app.results.Outcome;
import app.scheduling.StoreTask;
import app.scheduling.TimeoutFuture;
import app.sinks.Sink;
import app.transport.EventContext;
import app.workflow.ApiError;
import app.workflow.ResponseData;
import app.workflow.ResultCallback;
import app.workflow.TaskDispatcher;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

public final class MultiCallback implements CaptureCallback, Encoder,
        SqlFunction, OnCompleteListener, ResultListener, Continuation, Transform,
        StateListener, SessionCallback, Sink {
    /**
     * Picks the branch in run, onComplete and apply; the other methods never read it.
     */
    public final int kind;
    /**
     * Primary captured value; its expected type is set by the method called and, where used, by
     * kind.
     */
    public final Object first;
    /**
     * Secondary captured value, cast in the same way as first by each method.
     */
    public final Object second;

    /**
     * Stores the values without checking them, so a mismatched type fails only later, when a
     * method casts it.
     */
    public MultiCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Uses YUV input only when the camera config supports it and this result asked for it; any
     * other case uses the default format.
     */
    @Override
    public void onCaptureResult(CaptureResult result) {
        ProcessorHolder holder = (ProcessorHolder) this.first;
        CameraHolder cameraHolder = (CameraHolder) this.second;

        FrameFormat format;
        if (cameraHolder.config.isYuvSupported() && result.yuvRequested) {
            format = FrameFormat.YUV;
        } else {
            format = FrameFormat.DEFAULT;
        }

        CaptureProcessor processor = holder.processor;
        // The processor must already be initialized and this must run on the processor's own
        // thread; both are checked before its input format is touched.
        Sync.checkState(processor.initialized, true);
        Sync.checkThread(processor.thread);
        // Reconfigures only when the format changes; because the new format is stored first, later
        // results with the same format skip the reconfigure.
        if (processor.inputFormat != format) {
            processor.inputFormat = format;
            processor.reconfigure(processor.outputSurface);
        }
    }

    /**
     * The sink passed in provides the behaviour; this object provides only the arguments, the two
     * listeners from the captured pair and the captured update context.
     */
    @Override
    public void accept(Object value) {
        ListenerPair pair = (ListenerPair) this.first;
        UpdateContext context = (UpdateContext) this.second;

        ResultSink sink = (ResultSink) value;

        sink.onResult(pair.first, pair.second, context);
    }

    /**
     * Returns at most loadBatchSize events, led by those of the context's own priority, each
     * rebuilt with its event_metadata rows. Example: with batch size 10 and 7 events at the
     * current priority, the next priority is asked for 3; once 10 are held the loop stops.
     */
    @Override
    public Object applyToDatabase(Object object) {
        EventStore store = (EventStore) this.first;
        EventContext context = (EventContext) this.second;

        SQLiteDatabase db = (SQLiteDatabase) object;

        QueryOptions options = store.options;

        // The first load asks for the full batch size, but only for the context's own priority.
        ArrayList events = store.loadEvents(db, context, options.loadBatchSize);
        Priority[] priorities = Priority.values();
        Priority currentPriority = context.priority;

        // Fill the remaining batch space with events of the other priorities.
        for(int i = 0; i < priorities.length; i++) {
            if (priorities[i] != currentPriority) {
                // Recomputed on each pass because earlier passes may have added events.
                int neededCount = options.loadBatchSize - events.size();
                if (neededCount <= 0) {
                    break;
                }

                // The new context keeps the backend name and extras but swaps in the other
                // priority.
                SwitchingHandler builder = EventContext.builder();
                builder.setBackendName(context.backendName);

                Priority priority = priorities[i];
                // If a null priority is met, it is reported and the whole load returns null rather
                // than a partial batch.
                if (priority == null) {
                    ErrorHelpers.reportNull("Null priority");
                    return null;
                }

                builder.priority = priority;
                builder.extras = context.extras;
                EventContext updatedContext = builder.build();
                List newEvents = store.loadEvents(db, updatedContext, neededCount);
                events.addAll(newEvents);
            }
        }

        Map eventMetadata = new HashMap();

        // Builds a clause such as event_id IN (4,9,12) from the ids in list order, with commas
        // only between ids.
        StringBuilder query = new StringBuilder();
        query.append("event_id IN (");

        for (int i = 0; i < events.size(); i++) {
            StoredEvent event = (StoredEvent)events.get(i);
            query.append(event.id);

            if (i < events.size() - 1) {
                query.append(',');
            }
        }
        query.append(')');

        String[] columns = new String[] {"event_id", "name", "value"};

        // One query fetches metadata for all loaded events, and its rows are grouped into a set
        // per event id, created when the id is first seen.
        Cursor cursor = db.query("event_metadata", columns, query.toString(), null, null, null, null);
        String name;
        String value;
        long eventId;
        try {
            while (cursor.moveToNext()) {
                // eventId is a long, so put here and containsKey later both box it to Long and the
                // lookups agree.
                eventId = cursor.getLong(0);

                Set metadata = (Set)eventMetadata.get(eventId);
                if (metadata == null) {
                    metadata = new HashSet();
                    eventMetadata.put(eventId, metadata);
                }

                name = cursor.getString(1);
                value = cursor.getString(2);

                MetadataEntry entry = new MetadataEntry(name, value);
                metadata.add(entry);
            }
        } finally {
            // The cursor is closed even when reading a row throws.
            cursor.close();
        }

        // Rebuild every event that has metadata with that metadata attached.
        ListIterator iterator = events.listIterator();
        while (iterator.hasNext()) {
            StoredEvent event = (StoredEvent) iterator.next();
            eventId = event.id;
            // Events with no metadata rows stay exactly as loaded.
            if (!eventMetadata.containsKey(eventId)) {
                continue;
            }

            Environment environment = event.payload.toBuilder();
            Set metaData = (Set)eventMetadata.get(eventId);
            Iterator metadataIterator = metaData.iterator();

            while(metadataIterator.hasNext()) {
                MetadataEntry entry = (MetadataEntry)metadataIterator.next();
                environment.addMetadata(entry.name, entry.value);
            }

            // Replacing through the list iterator keeps each event at its original position while
            // swapping in the payload rebuilt with its metadata.
            iterator.set(new StoredEvent(eventId, event.context, environment.build()));
        }

        return events;
    }

    /**
     * Returns the captured key paired with a value chosen by the platform info's type, and reads
     * the Android Context from the environment passed in.
     */
    @Override
    public Object collectEnvironmentInfo(Environment environment) {
        String key = (String)this.first;
        PlatformInfo platform = (PlatformInfo) this.second;
        Context context = (Context) environment.get(Context.class);
        String value;
        // Type 23 reports the target SDK, 24 the minimum SDK (from API 24 on), 25 the device form
        // factor, and any other type the installer package passed through
        // FirebaseCommonRegistrar.a. Each case falls back to an empty string.
        switch (platform.type) {
            case 23:
                ApplicationInfo appInfo = context.getApplicationInfo();
                if (appInfo != null) {
                    value = String.valueOf(appInfo.targetSdkVersion);
                } else {
                    value = "";
                }
                break;
            case 24:
                appInfo = context.getApplicationInfo();
                // ApplicationInfo.minSdkVersion exists only from API 24, hence the version check.
                if (appInfo != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    value = String.valueOf(appInfo.minSdkVersion);
                } else {
                    value = "";
                }
                break;
            case 25:
                // The checks run in order, so a device that reports both the television and the
                // watch feature yields tv.
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                    value = "tv";
                } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                    value = "watch";
                } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                    value = "auto";
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                    value = "embedded";
                } else {
                    value = "";
                }

                break;
            default:
                // A missing installer name yields an empty value without calling the registrar
                // helper.
                String installerPkg = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                if (installerPkg != null) {
                    value = FirebaseCommonRegistrar.a( installerPkg);
                } else {
                    value = "";
                }

                break;
        }

        return new NamedValue(key, value);
    }

    /**
     * Wraps the output encoder and the config's state in a new EncoderContext, then has the
     * session, as a PlaybackListener, write the captured descriptor's events into it.
     */
    @Override
    public void encode(Object o, DataEncoder dataEncoder) {
        PlaybackConfig config = (PlaybackConfig) this.first;
        EventDescriptor descriptor = (EventDescriptor) this.second;

        PlaybackSession session = (PlaybackSession) o;
        EncoderContext context = new EncoderContext(dataEncoder, config.state);
        ((PlaybackListener) session).handleEvents(descriptor, context);
    }

    /**
     * Kind 1 deletes events whose ids are in second; every other kind records dropped payloads
     * from a map. Both paths return null.
     */
    @Override
    public Object run() {
        StoreTask storeTask = (StoreTask) this.first;
        switch(this.kind) {
            case 1:
                Iterable identifiers = (Iterable) this.second;
                EventStore store = storeTask.eventStore;
                // getClass acts as a null check, so a null store throws here before any query is
                // built.
                store.getClass();

                Iterator iterator = identifiers.iterator();
                // An empty id collection returns at once, so no DELETE statement is compiled.
                if (!iterator.hasNext()) {
                    return null;
                }

                String deleteSql = "DELETE FROM events WHERE _id in ".concat(EventStore.toInClause(identifiers));
                store.getDatabase().compileStatement(deleteSql).execute();
                break;
            default:
                // second maps each global id to a failure count, and each entry becomes one drop
                // record in dropStore with the same drop reason.
                Iterator failureEntries = ((HashMap) this.second).entrySet().iterator();
                while(failureEntries.hasNext()) {
                    Map.Entry mapEntry = (Map.Entry)failureEntries.next();
                    EventStore dropStore = storeTask.dropStore;
                    Integer failureCount = (Integer)mapEntry.getValue();
                    String globalId = (String)mapEntry.getKey();

                    dropStore.recordDrop( failureCount.intValue(), DropReason.INVALID_PAYLOD, globalId);
                }

                return null;
        }

        return null;
    }

    /**
     * Unwraps the input's value with the captured unwrapper and the captured key parameters; a
     * GeneralSecurityException reaches the caller unchanged.
     */
    public Object getPrimitive(Input input) throws GeneralSecurityException {
        KeyUnwrapper keyUnwrapper = (KeyUnwrapper) this.first;
        KeyParams keyParams= (KeyParams) this.second;
        return keyUnwrapper.unwrap(input.getValue(), keyParams.getParameters());
    }

    /**
     * Clears the pending flag before passing the command on, so the handler already sees the state
     * as not pending.
     */
    public void cancelListener(Command command) {
        ConnectionState state = (ConnectionState) this.first;
        ChannelHandler handler = (ChannelHandler) this.second;

        state.pending = false;
        handler.handle(command);
    }

    /**
     * Builds a message for the request's media period and stores it in one of the listener's three
     * slots, chosen by update.type. Nothing changes when the request has no period or the type is
     * outside 0 to 3.
     */
    @Override
    public void invoke(Object playbackSession) {
        UpdateRequest request = (UpdateRequest) this.first;
        UpdateContext update = (UpdateContext) this.second;

        PlaybackListener listener = (PlaybackListener) ((PlaybackSession) playbackSession);
        // These getClass calls act as null checks, so a null listener, channel or period key fails
        // fast instead of leaving a half-built message.
        listener.getClass();

        MediaPeriodId key = request.mediaPeriodId;
        if (key != null) {
            PlaybackChannel channel = (PlaybackChannel) update.channel;
            channel.getClass();

            key.getClass();
            // The key name is resolved by the listener's tracker against the request's timeline.
            String keyName = listener.tracker.resolveKey(request.timeline, key);

            PlaybackMessage playbackMessage = new PlaybackMessage(channel, update.index, keyName);

            switch (update.type){
                case 1:
                    listener.secondaryMessage = playbackMessage;
                    return;
                case 3:
                    listener.tertiaryMessage = playbackMessage;
                    return;
                // Types 0 and 2 share the primary message slot.
                case 0:
                case 2:
                    listener.message = playbackMessage;
                    return;
            }
        }
    }

    /**
     * Kind 18 turns the task's outcome into an Outcome for the captured callback. Any kind not
     * matched by a case treats first as a FirebaseMessagingService and second as an Intent.
     */
    @Override
    public void onComplete(Task task) {
        // Kinds 5 to 17 hand the task to static TaskDispatcher helpers: completeTask for 5-7, 15
        // and 16; completeResult for 8-10, 13 and 14; forwardTask for 11; forwardResult for 12 and
        // 17. The cast of first still enforces its type.
        switch (this.kind) {
            case 5:
                TaskDispatcher controller = (TaskDispatcher)this.first;
                TaskResult taskHolder = (TaskResult)this.second;
                TaskDispatcher.completeTask(task,taskHolder);
                return;
            case 6:
                controller = (TaskDispatcher)this.first;
                taskHolder = (TaskResult)this.second;
                TaskDispatcher.completeTask(task,taskHolder);
                return;
            case 7:
                controller = (TaskDispatcher)this.first;
                taskHolder = (TaskResult)this.second;
                TaskDispatcher.completeTask(task,taskHolder);
                return;
            case 8:
                controller = (TaskDispatcher)this.first;
                taskHolder = (TaskResult)this.second;
                TaskDispatcher.completeResult(task,taskHolder);
                return;
            case 9:
                controller = (TaskDispatcher)this.first;
                taskHolder = (TaskResult)this.second;
                TaskDispatcher.completeResult(task,taskHolder);
                return;
            case 10:
                controller = (TaskDispatcher)this.first;
                taskHolder = (TaskResult)this.second;
                TaskDispatcher.completeResult(task,taskHolder);
                return;
            case 11:
                controller = (TaskDispatcher)this.first;
                ResultCallback callbackWrapper = (ResultCallback)this.second;
                TaskDispatcher.forwardTask(task, callbackWrapper);
                return;
            case 12:
                controller = (TaskDispatcher)this.first;
                callbackWrapper = (ResultCallback)this.second;
                TaskDispatcher.forwardResult(task, callbackWrapper);
                return;
            case 13:
                controller = (TaskDispatcher)this.first;
                taskHolder = (TaskResult)this.second;
                TaskDispatcher.completeResult(task,taskHolder);
                return;
            case 14:
                controller = (TaskDispatcher)this.first;
                taskHolder = (TaskResult)this.second;
                TaskDispatcher.completeResult(task,taskHolder);
                return;
            case 15:
                controller = (TaskDispatcher)this.first;
                taskHolder = (TaskResult)this.second;
                TaskDispatcher.completeTask(task,taskHolder);
                return;
            case 16:
                controller = (TaskDispatcher)this.first;
                taskHolder = (TaskResult)this.second;
                TaskDispatcher.completeTask(task,taskHolder);
                return;
            case 17:
                controller = (TaskDispatcher)this.first;
                callbackWrapper = (ResultCallback)this.second;
                TaskDispatcher.forwardResult(task, callbackWrapper);
                return;
            case 18:
                callbackWrapper = (ResultCallback)this.first;
                Request request = (Request)this.second;

                // On success the response is built from the captured request, not from the task's
                // own result.
                if (task.isSuccessful()) {
                    ResponseData responseData = ResponseMapper.toResponse(request);
                    callbackWrapper.invoke(new Outcome(responseData));
                } else {
                    // On failure the task's exception is mapped to an ApiError and wrapped in a
                    // FailedOutcome, so the callback receives an Outcome either way.
                    ApiError error = ErrorMapper.toApiError(task.getException());

                    FailedOutcome errorResult = new FailedOutcome(error);
                    callbackWrapper.invoke(new Outcome(errorResult));
                }
                return;
            default:
                ((FirebaseMessagingService) this.first).a((Intent) this.second);
                return;
        }
    }

    /**
     * Removes the session id from the registry, then returns the same task unchanged so the chain
     * continues with its original result.
     */
    @Override
    public Object then(Task task) {
        SessionRegistry registry = (SessionRegistry) this.first;
        String sessionId = (String)this.second;

        // Locking on the registry object orders this removal with any other code that synchronizes
        // on it.
        synchronized(registry) {
            registry.sessions.remove(sessionId);
            return task;
        }
    }

    /**
     * Kind 24 prepares the copy, releases the surface and returns the copy's started result. Kind
     * 25 builds a TimeoutFuture. Every other kind checks the gathered capture surfaces.
     */
    @Override
    public ListenableResult apply(Object input) {
        switch(this.kind) {
            case 24:
                SpeechMemoryCopy copy = (SpeechMemoryCopy)this.first;
                CaptureSurface surface = (ManagedSurface)this.second;

                Void unused = (Void)input;
                copy.prepare();
                surface.release();
                return copy.start();
            case 25:
                SessionHolder holder = (SessionHolder)this.first;
                ResultProvider provider = (ResultProvider)this.second;

                // The TimeoutFuture is built from the captured provider and the holder's
                // scheduler, and the helper's result is returned as is.
                return android.support.v4.media.session.a_2.s(new TimeoutFuture(provider, holder.scheduler, 3000L, 3));
            default:
                SyncSessionBase session = (SyncSessionBase)this.first;
                ArrayList deferrableSurfaces = (ArrayList)this.second;

                // input holds the surfaces gathered for the session; a null element stands for a
                // surface that was closed.
                List results = (List)input;
                CameraLog.debug("SyncCaptureSessionBase", "[" + session + "] getSurface done with results: " + results);

                DataVerifier result;
                // An empty list fails with IllegalArgumentException. Otherwise the first null is
                // reported with the deferrable surface at the same index. Example: results [s0,
                // null, s2] fail naming deferrableSurfaces.get(1).
                if (results.isEmpty()) {
                    result = new DataVerifier(new IllegalArgumentException("Unable to open capture session without surfaces"), 1);
                } else if (results.contains(null)) {
                    result = new DataVerifier(new ClosedSurfaceException("Surface closed", (CaptureSurface)deferrableSurfaces.get(results.indexOf(null))), 1);
                } else {
                    // When every surface is present, the list itself is returned as an immediately
                    // available result.
                    result = ImmediateResults.of(results);
                }
                return result;
        }
    }
}
