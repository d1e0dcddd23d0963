/*
 * Exercises MultiCallback, one class whose behaviour depends on an int kind and two captured
 * objects. Each test builds an instance with mc and calls the callback method its scenario needs,
 * then checks the visible effect on real Robolectric Android objects, an in-memory SQLite database
 * or already-completed Play services Tasks. The database, EventStore and boom exception are
 * instance fields, and JUnit creates a new instance for each test, so every test starts from a
 * fresh database and store.
 */
package app.dispatch2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.Surface;

import org.robolectric.RuntimeEnvironment;

import app.async.ListenableResult;
import app.auth.util.KeyParams;
import app.auth.util.KeyUnwrapper;
import app.camera.Environment;
import app.common.DataEncoder;
import app.common.PlaybackChannel;
import app.common.EventDescriptor;
import app.camera.SessionHolder;
import app.camera.SpeechMemoryCopy;
import app.camera.SyncSessionBase;
import app.components.NamedValue;
import app.concurrent.ResultProvider;
import app.crypto.Input;
import app.dispatch.CaptureSurface;
import app.dispatch.ClosedSurfaceException;
import app.dispatch.ManagedSurface;
import app.events.Priority;
import app.imaging.FrameFormat;
import app.logging.Request;
import app.persistence.EventStore;
import app.persistence.QueryOptions;
import app.persistence.StoredEvent;
import app.playback.PlatformInfo;
import app.playback.PlaybackConfig;
import app.playback.PlaybackListener;
import app.playback.UpdateRequest;
import app.processing.CaptureProcessor;
import app.processing.ProcessorHolder;
import app.registry.SessionRegistry;
import app.results.FailedOutcome;
import app.results.Outcome;
import app.scheduling.StoreTask;
import app.timeline.Period;
import app.timeline.Timeline;
import app.transport.EventContext;
import app.util.CameraConfig;
import app.util.CameraHolder;
import app.util.CaptureResult;
import app.workflow.ResponseData;
import app.workflow.ResultCallback;
import app.workflow.TaskDispatcher;

import auth.bridge.ChannelHandler;
import auth.bridge.Command;
import auth.bridge.ConnectionState;
import auth.bridge.TaskResult;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.security.GeneralSecurityException;
import java.util.*;
import java.util.concurrent.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MultiCallbackTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * SQLiteDatabase.create(null) opens an in-memory database, so rows written in one test never
     * reach another.
     */
    private final SQLiteDatabase db = SQLiteDatabase.create(null);
    /**
     * Shared by the load and delete tests. The delete test passes it twice into a single
     * StoreTask.
     */
    private final EventStore store = new EventStore(db, new QueryOptions(3));
    private final Exception boom = new Exception("boom");

    /**
     * The tests rely on kind together with the runtime types of first and second to select the
     * behaviour. Kind 0 covers most scenarios, and the numbered kinds appear only in the task,
     * request, copy and provider tests.
     */
    private static MultiCallback mc(int kind, Object first, Object second) {
        return new MultiCallback(kind, first, second);
    }

    /**
     * The INSERT lists no column names, so the values map to the events columns by position: id,
     * backend, priority ordinal, a NULL fourth column and the payload "p"+id. If that table's
     * column order or count changes, every caller of this helper breaks.
     */
    private void event(long id, String backend, Priority p) {
        db.execSQL("INSERT INTO events VALUES (?,?,?,NULL,?)", new Object[] {id, backend, p.ordinal(), "p" + id});
    }

    /**
     * Returns null when the result completes normally and the unwrapped cause when it fails. This
     * lets tests assert on the original exception instance rather than on the ExecutionException
     * wrapper.
     */
    private static Throwable failure(ListenableResult r) throws InterruptedException {
        try {
            r.get();
            return null;
        } catch (ExecutionException e) {
            return e.getCause();
        }
    }

    /**
     * The Environment maps only Context to the test application. The helper checks that the
     * collected pair is keyed by the first captured value "k" and returns its string value for the
     * given PlatformInfo type.
     */
    private String info(int type) {
        Environment env = new Environment(Map.of(Context.class, ctx), null, null);
        NamedValue v = (NamedValue) mc(0, "k", new PlatformInfo(type)).collectEnvironmentInfo(env);
        assertEquals("k", v.key);
        return v.value;
    }

    /**
     * Pairs the processor with a camera config that has only a YUV-support flag, then delivers one
     * CaptureResult(true) through kind 0.
     */
    private static void capture(CaptureProcessor p, boolean yuvSupported) {
        mc(0, new ProcessorHolder(p), new CameraHolder(new CameraConfig(yuvSupported))).onCaptureResult(new CaptureResult(true));
    }

    /**
     * The first capture switches to YUV. The same support flag a second time leaves the cleared
     * field null, so the processor is reconfigured only when the format actually changes.
     */
    @Test
    public void captureResultSwitchesFormatOnlyOnChange() {
        CaptureProcessor p = new CaptureProcessor(Thread.currentThread(), null);
        p.initialized.set(true);
        capture(p, true);
        assertEquals(FrameFormat.YUV, p.configuredFormat);
        // Cleared so that a second call can set it again only by reconfiguring.
        p.configuredFormat = null;
        capture(p, true);
        assertNull(p.configuredFormat);
        // Turning support off is a change, so inputFormat goes back to DEFAULT.
        capture(p, false);
        assertEquals(FrameFormat.DEFAULT, p.inputFormat);
    }

    /**
     * Both an uninitialized processor and one bound to a different thread must throw
     * IllegalStateException. The second case also leaves inputFormat at DEFAULT, which shows the
     * checks run before any format change.
     */
    @Test
    public void captureResultNeedsInitializedProcessorOnItsThread() {
        CaptureProcessor p = new CaptureProcessor(Thread.currentThread(), null);
        assertThrows(IllegalStateException.class, () -> capture(p, true));
        CaptureProcessor other = new CaptureProcessor(new Thread(), null);
        other.initialized.set(true);
        assertThrows(IllegalStateException.class, () -> capture(other, true));
        assertEquals(FrameFormat.DEFAULT, other.inputFormat);
    }

    @Test
    public void acceptSendsPairAndContextToSink() {
        UpdateContext update = new UpdateContext(null, 1, 0);
        List<Object> got = new ArrayList<>();
        // The sink must receive the two ListenerPair values first and then the UpdateContext
        // itself, in exactly that order.
        mc(0, new ListenerPair("a", "b"), update).accept((ResultSink) (a, b, c) -> got.addAll(List.of(a, b, c)));
        assertEquals(List.of("a", "b", update), got);
    }

    @Test
    public void encodeHandsBatchToPlaybackListener() {
        PlaybackListener listener = new PlaybackListener(ctx);
        EventDescriptor events = new EventDescriptor();
        DataEncoder encoder = new DataEncoder();
        // encode stores the event descriptor on the listener and builds the listener's encoder
        // context from the given encoder plus the PlaybackConfig state.
        mc(0, new PlaybackConfig("state"), events).encode(listener, encoder);
        assertSame(events, listener.pendingEvents);
        assertSame(encoder, listener.encoderContext.encoder);
        assertEquals("state", listener.encoderContext.state);
    }

    /**
     * The last UpdateContext argument selects the message slot. 1 fills secondaryMessage and 3
     * fills tertiaryMessage; 9 and the null-period call leave the primary message null, and only 2
     * sets it. Both filled messages share one key name, and the tracker holds only that key.
     */
    @Test
    public void updateSetsMessageByTrackTypeUnderTrackedSessionKey() {
        PlaybackListener listener = new PlaybackListener(ctx);
        Timeline timeline = new Timeline(Map.of("p", new Period().set(4, 0, new long[0])));
        UpdateRequest request = new UpdateRequest(timeline, 4, new MediaPeriodId("p", 7L));
        PlaybackChannel channel = new PlaybackChannel();
        mc(0, request, new UpdateContext(channel, 2, 1)).invoke(listener);
        mc(0, request, new UpdateContext(channel, 3, 3)).invoke(listener);
        mc(0, request, new UpdateContext(channel, 5, 9)).invoke(listener);
        // With no MediaPeriodId the update must not produce a primary message.
        mc(0, new UpdateRequest(timeline, 4, null), new UpdateContext(channel, 6, 0)).invoke(listener);
        assertNull(listener.message);
        PlaybackMessage m = listener.secondaryMessage;
        assertSame(channel, m.channel);
        assertEquals(2, m.index);
        assertEquals(3, listener.tertiaryMessage.index);
        assertEquals(m.keyName, listener.tertiaryMessage.keyName);
        assertEquals(Set.of(m.keyName), listener.tracker.entries.keySet());
        mc(0, request, new UpdateContext(channel, 8, 2)).invoke(listener);
        assertEquals(8, listener.message.index);
    }

    /**
     * Of the five cct rows, HIGHEST rows 2 and 5 come first, in id order. The list is then topped
     * up to three with row 3 at DEFAULT, ahead of VERY_LOW rows 1 and 6. Row 4 is left out because
     * it belongs to another backend. Own-priority events reuse the given context object, while the
     * topped-up event gets a context built from its own priority and backend.
     */
    @Test
    public void loadsOwnPriorityThenTopsUpAndAttachesMetadata() {
        event(1, "cct", Priority.VERY_LOW);
        event(2, "cct", Priority.HIGHEST);
        event(3, "cct", Priority.DEFAULT);
        event(4, "other", Priority.HIGHEST);
        event(5, "cct", Priority.HIGHEST);
        event(6, "cct", Priority.VERY_LOW);
        // Only event 5 has metadata, so event 2 must come back with an empty map rather than null.
        db.execSQL("INSERT INTO event_metadata VALUES (?,?,?)", new Object[] {5, "net", "wifi"});
        EventContext context = new EventContext("cct", Priority.HIGHEST, null);
        List<StoredEvent> events = (List<StoredEvent>) mc(0, store, context).applyToDatabase(db);
        assertEquals(3, events.size());
        assertEquals(List.of(2L, 5L, 3L), List.of(events.get(0).id, events.get(1).id, events.get(2).id));
        assertSame(context, events.get(1).context);
        assertEquals(Map.of("net", "wifi"), events.get(1).payload.metadata);
        assertEquals("p5", events.get(1).payload.payload);
        assertEquals(Map.of(), events.get(0).payload.metadata);
        assertEquals(Priority.DEFAULT, events.get(2).context.priority);
        assertEquals("cct", events.get(2).context.backendName);
    }

    /**
     * Kind 1 deletes the listed ids, so 1 and 3 go and 2 remains. Kind 2 writes one
     * log_event_dropped row per source with its count. Both return null.
     */
    @Test
    public void deletesSentEventsAndRecordsDrops() {
        event(1, "cct", Priority.DEFAULT);
        event(2, "cct", Priority.DEFAULT);
        event(3, "cct", Priority.DEFAULT);
        StoreTask task = new StoreTask(store, store);
        assertNull(mc(1, task, List.of(1L, 3L)).run());
        assertEquals("2", DatabaseUtils.stringForQuery(db, "SELECT group_concat(_id) FROM events", null));
        HashMap<String, Integer> drops = new HashMap<>(Map.of("src", 2));
        assertNull(mc(2, task, drops).run());
        assertEquals("src INVALID_PAYLOD 2", DatabaseUtils.stringForQuery(db,
                "SELECT log_source || ' ' || reason || ' ' || events_dropped_count FROM log_event_dropped", null));
        // After the database is closed, deleting an empty id list must still return null rather
        // than throw.
        db.close();
        assertNull(mc(1, task, List.of()).run());
    }

    /**
     * Type 23 yields targetSdkVersion, 24 yields minSdkVersion, 25 yields the form factor, 7
     * yields the installer name and 0 yields an empty string.
     */
    @Test
    public void platformInfoBySdkFormFactorAndInstaller() {
        assertEquals(String.valueOf(ctx.getApplicationInfo().targetSdkVersion), info(23));
        assertEquals(String.valueOf(ctx.getApplicationInfo().minSdkVersion), info(24));
        assertEquals("", info(25));
        assertEquals("", info(0));
        shadowOf(ctx.getPackageManager()).setSystemFeature("android.hardware.type.watch", true);
        // Both watch and automotive are enabled, yet the result is watch, so watch takes
        // precedence.
        shadowOf(ctx.getPackageManager()).setSystemFeature("android.hardware.type.automotive", true);
        assertEquals("watch", info(25));
        // The slash and the space both become underscores: "com.store/app x" turns into
        // "com.store_app_x".
        ctx.getPackageManager().setInstallerPackageName(ctx.getPackageName(), "com.store/app x");
        assertEquals("com.store_app_x", info(7));
    }

    @Test
    public void primitiveIsUnwrappedAndErrorsPassThrough() throws Exception {
        // getPrimitive passes the input value and the KeyParams to the unwrapper, so "key" with
        // "aes" gives "key/aes". A GeneralSecurityException from the unwrapper is rethrown as the
        // same instance.
        MultiCallback cb = mc(0, (KeyUnwrapper) (v, p) -> v + "/" + p, new KeyParams("aes"));
        assertEquals("key/aes", cb.getPrimitive(new Input("key")));
        GeneralSecurityException bad = new GeneralSecurityException("bad key");
        MultiCallback failing = mc(0, (KeyUnwrapper) (v, p) -> { throw bad; }, new KeyParams("aes"));
        assertSame(bad, assertThrows(GeneralSecurityException.class, () -> failing.getPrimitive(new Input("key"))));
    }

    @Test
    public void cancelledListenerClearsPendingThenHandlesCommand() {
        ConnectionState state = new ConnectionState();
        List<Object> replies = new ArrayList<>();
        // The resolver name is unknown, so the reply carries a "Resolver not found" error. The
        // reply also records pending, which must already be false, so cancelListener clears
        // pending before it handles the command.
        Command command = new Command(Arrays.asList("no-such-resolver", null, "id"), answer -> replies.add(List.of(state.pending, answer)));
        mc(0, state, new ChannelHandler(null, 0)).cancelListener(command);
        assertFalse(state.pending);
        assertEquals(false, ((List) replies.get(0)).get(0));
        assertTrue(replies.get(0).toString().contains("Resolver not found"));
    }

    @Test
    public void taskRepliesByKind() {
        List<Object> replies = new ArrayList<>();
        TaskResult result = new TaskResult() {
            public void success(Object r) { replies.add("ok:" + r); }
            public void error(Throwable e) { replies.add(e); }
        };
        TaskDispatcher d = new TaskDispatcher();
        // Kinds 5, 6, 7, 15 and 16 report success with null whatever the task returned. Kinds 8,
        // 9, 10, 13 and 14 report the task's value.
        for (int kind : new int[] {5, 6, 7, 15, 16, 8, 9, 10, 13, 14}) {
            mc(kind, d, result).onComplete(Tasks.forResult("v"));
        }
        // A failed task hands the same exception instance to error, for both reply styles.
        mc(5, d, result).onComplete(Tasks.forException(boom));
        mc(8, d, result).onComplete(Tasks.forException(boom));
        assertEquals(List.of("ok:null", "ok:null", "ok:null", "ok:null", "ok:null", "ok:v", "ok:v", "ok:v", "ok:v", "ok:v", boom, boom), replies);
        List<Outcome> outcomes = new ArrayList<>();
        // Kind 11 yields an Outcome with a null value, while kinds 12 and 17 yield the task's
        // value. A failure under kind 12 becomes a FailedOutcome carrying the exception message.
        for (int kind : new int[] {11, 12, 17}) {
            mc(kind, d, (ResultCallback) outcomes::add).onComplete(Tasks.forResult("v"));
        }
        mc(12, d, (ResultCallback) outcomes::add).onComplete(Tasks.forException(boom));
        assertEquals(Arrays.asList(null, "v", "v"), Arrays.asList(outcomes.get(0).value, outcomes.get(1).value, outcomes.get(2).value));
        assertEquals("boom", ((FailedOutcome) outcomes.get(3).value).error.message);
    }

    @Test
    public void requestReplyIsBuiltFromRequestOrMappedError() {
        List<Outcome> outcomes = new ArrayList<>();
        Request request = new Request();
        // Kind 18 ignores the task's own result and wraps the captured request in ResponseData. A
        // failure is mapped to a FailedOutcome instead.
        mc(18, (ResultCallback) outcomes::add, request).onComplete(Tasks.forResult("ignored"));
        mc(18, (ResultCallback) outcomes::add, request).onComplete(Tasks.forException(boom));
        assertSame(request, ((ResponseData) outcomes.get(0).value).request);
        assertEquals("boom", ((FailedOutcome) outcomes.get(1).value).error.message);
    }

    @Test
    public void messagingServiceStopsWhenIntentFinished() {
        // startCommand(0, 1) starts the service with start id 1. Completion under kind 3 must then
        // make the service stop itself.
        FirebaseMessagingService service = Robolectric.buildService(FirebaseMessagingService.class).create().startCommand(0, 1).get();
        mc(3, service, new Intent()).onComplete(Tasks.forResult(null));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void finishedSessionLeavesRegistry() {
        SessionRegistry registry = new SessionRegistry();
        Task<String> task = Tasks.forResult("r");
        registry.sessions.put("id", task);
        registry.sessions.put("other", task);
        // then returns the same task and removes only the captured key "id", leaving "other"
        // registered.
        assertSame(task, mc(0, registry, "id").then(task));
        assertEquals(Set.of("other"), registry.sessions.keySet());
    }

    @Test
    public void copyStartsAfterSurfaceRelease() throws Exception {
        ManagedSurface surface = new ManagedSurface(new Surface(new android.graphics.SurfaceTexture(0)), null, 0);
        // Kind 24 returns a result that completes with null, and by then the surface's termination
        // future is already done.
        ListenableResult r = mc(24, new SpeechMemoryCopy(), surface).apply(null);
        assertNull(r.get());
        assertTrue(surface.terminationFuture.isDone());
    }

    @Test
    public void providerResultIsMirroredOrTimesOut() throws Exception {
        // Kind 25 mirrors the provider: a completed value passes through, and a failure surfaces
        // as the same exception instance.
        SessionHolder holder = new SessionHolder(Executors.newSingleThreadScheduledExecutor());
        ResultProvider done = new ResultProvider();
        done.complete("v");
        assertEquals("v", mc(25, holder, done).apply(null).get());
        ResultProvider failed = new ResultProvider();
        failed.completeExceptionally(boom);
        assertSame(boom, failure(mc(25, holder, failed).apply(null)));
        // Overriding schedule with a zero delay makes the timeout fire at once, so the test takes
        // the timeout path without waiting the real delay.
        SessionHolder now = new SessionHolder(new ScheduledThreadPoolExecutor(1) {
            @Override
            public <V> ScheduledFuture<V> schedule(Callable<V> task, long delay, TimeUnit unit) {
                return super.schedule(task, 0, unit);
            }
        });
        Throwable timeout = failure(mc(25, now, new ResultProvider()).apply(null));
        assertTrue(timeout instanceof TimeoutException && timeout.getMessage().endsWith("within 3000 ms."));
    }

    @Test
    public void sessionOpensOnlyWithAllSurfaces() throws Exception {
        CaptureSurface a = new CaptureSurface(null, null, 0);
        CaptureSurface b = new CaptureSurface(null, null, 0);
        ArrayList<Object> surfaces = new ArrayList<>(List.of(a, b));
        SyncSessionBase session = new SyncSessionBase();
        List<Object> opened = Arrays.asList("s1", "s2");
        // When every opened entry is non-null, the opened list itself is returned.
        assertEquals(opened, mc(0, session, surfaces).apply(opened).get());
        Throwable empty = failure(mc(0, session, surfaces).apply(List.of()));
        assertEquals("Unable to open capture session without surfaces", empty.getMessage());
        assertTrue(empty instanceof IllegalArgumentException);
        // The null sits at index 1, so the failure names b, the second captured surface; failures
        // are reported by matching position.
        ClosedSurfaceException closed = (ClosedSurfaceException) failure(mc(0, session, surfaces).apply(Arrays.asList("s1", null)));
        assertSame(b, closed.surface);
    }
}
