/*
 * Exercises PluginUtils, a set of static helpers, together with the Pigeon message channels that
 * ProxyApiRegistrar installs. The attach step registers two fake cameras with Robolectric's camera
 * manager and has the registrar record every channel handler in a map. call() then plays the Dart
 * side: it encodes the arguments with the registrar's codec, invokes the handler for a method name
 * and decodes the single reply. Instances are shared through the registrar by numeric identifier,
 * so tests create objects through one channel, fetch them by id and pass them back as arguments.
 * The remaining tests call the helpers directly and check return values, logs and thread
 * behaviour.
 */
package app.util;

import static app.util.PluginUtils.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.hardware.camera2.*;
import android.media.*;
import android.os.*;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.*;
import android.widget.*;
import android.hardware.camera2.impl.CameraMetadataNative;
import androidx.camera.camera2.internal.*;
import androidx.camera.camera2.internal.compat.quirk.FlashAvailabilityBufferUnderflowQuirk;
import app.adapter.AdapterException;
import app.audio.AudioSettings;
import app.auth.*;
import app.auth.util.TaggedHolder;
import app.bytes.SecretBytes;
import app.callbacks.CallbackResult;
import app.camera.*;
import app.channel.Messenger;
import app.core.*;
import app.coroutines.ScopedCoroutine;
import app.crypto.CmacKey;
import app.dispatch.*;
import app.display.DisplayMetricsTarget;
import app.features.FeatureSet;
import app.media.capture.ErrorHelpers;
import app.parcel.SafeParcel;
import app.pigeon.AuthAppOptions;
import app.quirks.DeviceQuirks;
import com.google.android.gms.common.api.*;
import com.google.android.gms.internal.firebase_auth_api.j2_2;
import com.google.android.gms.internal.firebase_auth_api.u1_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;
import firebase.AppInstance;
import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;
import java.io.IOException;
import java.nio.BufferUnderflowException;
import java.util.*;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PluginUtilsTest {
    // Plays the engine: call() sends the encoded args to a channel and decodes the reply.
    private final Map<String, Messenger.BinaryMessageHandler> handlers = new HashMap<>();
    /**
     * Built on the Robolectric application context; attach() later hands its setUp the map's put
     * method as the registration sink.
     */
    private final ProxyApiRegistrar registrar = new ProxyApiRegistrar(RuntimeEnvironment.getApplication());

    /**
     * Looks the handler up by its full channel name, so an unregistered method fails with
     * NullPointerException; it relies on the handler replying before onMessage returns, because
     * otherwise reply is empty and get(0) throws.
     */
    private List<?> call(String method, Object... args) {
        List<Object> reply = new ArrayList<>();
        handlers.get("dev.flutter.pigeon.camera_android_camerax." + method).onMessage(
                registrar.codec().encodeMessage(Arrays.asList(args)), r -> reply.add(registrar.codec().decodeMessage(r)));
        return (List<?>) reply.get(0);
    }

    /**
     * The first reply element is the result on success; on failure the tests read the error class
     * name from the same slot.
     */
    private Object one(String method, Object... args) {
        return call(method, args).get(0);
    }

    /**
     * Registers an object under an identifier as if Dart had created it, so later messages can
     * refer to it by id; it returns the same object so it can be used inline.
     */
    private Object dart(Object o, long id) {
        registrar.addDartCreatedInstance(o, id);
        return o;
    }

    // Two cameras: "0" has a flash and streams two surfaces at once, "1" fails to read its flash flag.
    @Before
    public void attach() {
        CameraCharacteristics cc = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = Shadow.extract(cc);
        shadow.set(CameraCharacteristics.LENS_FACING, 1);
        shadow.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadow.set(CameraCharacteristics.REQUEST_MAX_NUM_OUTPUT_PROC, 1);
        shadow.set(CameraCharacteristics.REQUEST_MAX_NUM_OUTPUT_PROC_STALLING, 1);
        ShadowCameraManager cameras = shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager.class));
        cameras.addCamera("0", cc);
        CameraCharacteristics faulty = ShadowCameraCharacteristics.newCameraCharacteristics();
        // Replaces the metadata store by reflection so that reading the flash key throws
        // BufferUnderflowException, while every other key still falls through to the normal
        // lookup.
        ReflectionHelpers.setField(faulty, "mProperties", new CameraMetadataNative() {
            @Override public <T> T get(CameraCharacteristics.Key<T> key) {
                if (key == CameraCharacteristics.FLASH_INFO_AVAILABLE) throw new BufferUnderflowException();
                return super.get(key);
            }
        });
        cameras.addCamera("1", faulty);
        // Every channel the registrar sets up lands in handlers, keyed by its full name.
        registrar.setUp(handlers::put);
    }

    /**
     * Reads the repository held by the static cameraUseCaseAdapterProvider and casts both the
     * repository and the camera, so any other implementation fails with ClassCastException.
     */
    private static Camera2CameraImpl camera(String id) {
        return (Camera2CameraImpl) ((CameraRepository) cameraUseCaseAdapterProvider.repository).getCamera(id);
    }

    private static Camera2CameraInfoImpl info(String id) {
        return (Camera2CameraInfoImpl) camera(id).getInternalInfo();
    }

    @Test
    public void focusMeteringActionBuilderChannels() {
        // The handler count pins down how many channels setUp installs.
        assertEquals(19, handlers.size());
        String f = "FocusMeteringActionBuilder.";
        Object p1 = dart(new Object(), 1), p2 = dart(new Object(), 2);
        call(f + "withMode", 3, p1, 1);
        Object builder = registrar.getInstance(3);
        call(f + "addPointWithMode", builder, p2, 2);
        call(f + "addPoint", builder, p2);
        call(f + "disableAutoCancel", builder);
        FocusMeteringAction action = (FocusMeteringAction) one(f + "build", builder);
        // Trace: withMode with mode 1 puts p1 in af only, addPointWithMode with mode 2 puts p2 in
        // ae only, and addPoint puts p2 in both, giving af [p1, p2] and ae [p2, p2].
        assertEquals(List.of(p1, p2), action.afPoints);
        assertEquals(List.of(p2, p2), action.aePoints);
        assertFalse(action.autoCancel);
        call(f + "pigeon_defaultConstructor", 4, p1);
        // The default constructor with only p1 yields awb [p1]; the mode calls above never reach
        // that list.
        assertEquals(List.of(p1), ((FocusMeteringAction) one(f + "build", registrar.getInstance(4))).awbPoints);
        // Mode 9 is rejected, and the failure reaches the caller as the exception class name in
        // the reply's first slot rather than as a thrown exception.
        assertEquals("IllegalArgumentException", one(f + "withMode", 5, p1, 9));
    }

    @Test
    public void resolutionStrategyChannels() {
        Object size = dart(new Size(640, 480), 1);
        call("ResolutionStrategy.pigeon_defaultConstructor", 2, size, 3);
        assertSame(size, one("ResolutionStrategy.getBoundSize", registrar.getInstance(2)));
        // The fallback rule passed in as 3 is read back as the Long 3.
        assertEquals(3L, one("ResolutionStrategy.getFallbackRule", registrar.getInstance(2)));
    }

    @Test
    public void previewChannels() {
        call("Preview.pigeon_defaultConstructor", 1, null, null);
        Preview preview = (Preview) registrar.getInstance(1);
        // Before a surface provider is set this query fails with IllegalStateException; once
        // setSurfaceProvider has returned 0, it answers false.
        assertEquals("IllegalStateException", one("Preview.surfaceProducerHandlesCropAndRotation", preview));
        assertEquals(0L, one("Preview.setSurfaceProvider", preview, null));
        assertEquals(false, one("Preview.surfaceProducerHandlesCropAndRotation", preview));
        call("Preview.setTargetRotation", preview, 3);
        // The rotation 3 is passed straight through to targetRotation.
        assertEquals(3, preview.targetRotation);
        // No resolution info exists yet, so the reply is null.
        assertNull(one("Preview.getResolutionInfo", preview));
        call("Preview.releaseSurfaceProvider", preview);
        // Releasing the provider clears the stored surface id.
        assertNull(preview.surfaceId);
    }

    @Test
    public void camera2CameraInfoChannelsAndClearing() {
        Object info = one("Camera2CameraInfo.from", info("0"));
        assertEquals("0", one("Camera2CameraInfo.getCameraId", info));
        // The characteristic key is registered as a Dart instance, and the lookup returns the
        // LENS_FACING value 1 set in attach().
        assertEquals(1, one("Camera2CameraInfo.getCameraCharacteristic", info, dart(CameraCharacteristics.LENS_FACING, 1)));
        // Passing a null api re-registers each channel name with a null handler, which the map
        // stores, so the lookup then returns null.
        setUpCamera2CameraInfo(handlers::put, null);
        assertNull(handlers.get("dev.flutter.pigeon.camera_android_camerax.Camera2CameraInfo.from"));
    }

    @Test
    public void simulateAddUseCasesComputesStreamSpecsOfTheCamera() throws Exception {
        CameraInfoSource zero = info("0");
        w1_2 video = useCase();
        SessionRequest three = new SessionRequest(List.of(useCase(), useCase(), video), List.of(), new Range<>(30, 30));
        // With the video use case in the feature set, the three use cases at a fixed 30 fps are
        // accepted and camera "0" keeps the default compatibility config.
        simulateAddUseCases(zero, three, new FeatureSet(List.of(video)));
        assertSame(CompatibilityIds.DEFAULT, camera("0").config);
        // Without that feature the same request cannot be placed, and AdapterException is thrown.
        assertThrows(AdapterException.class, () -> simulateAddUseCases(zero, three, new FeatureSet(List.of())));
        CameraInfoSource unknown = new Camera2CameraInfoImpl("9", ShadowCameraCharacteristics.newCameraCharacteristics());
        // An id the repository does not know gives IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> simulateAddUseCases(unknown, three, new FeatureSet(List.of())));
        // With no provider the helper fails with IllegalStateException; the static field is not
        // restored here.
        PluginUtils.cameraUseCaseAdapterProvider = null;
        assertThrows(IllegalStateException.class, () -> simulateAddUseCases(zero, three, new FeatureSet(List.of())));
    }

    /**
     * Each call builds a new use case over an image-capture config with no options, so the three
     * entries in a request are distinct objects.
     */
    private static w1_2 useCase() {
        return new w1_2(new ImageCaptureConfig(Map.of(), 256));
    }

    @Test
    public void isFlashAvailableReadsTheCameraAndSurvivesFailures() {
        // Camera "0" reports its flash, while fresh characteristics with no flag give false.
        assertTrue(isFlashAvailable(info("0").characteristics));
        assertFalse(isFlashAvailable(new Camera2CameraInfoImpl("9", ShadowCameraCharacteristics.newCameraCharacteristics()).characteristics));
        // Camera "1" throws on the read; the failure is caught and turned into false, and with the
        // quirk registered the result is still false.
        assertFalse(isFlashAvailable(info("1").characteristics));
        DeviceQuirks.quirks.items.add(new FlashAvailabilityBufferUnderflowQuirk());
        assertFalse(isFlashAvailable(info("1").characteristics));
        // Clears the shared quirk list so that later tests see no quirks.
        DeviceQuirks.quirks.items.clear();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FlashAvailability");
        // The three log levels follow the three calls that find no usable flag: a warning, then an
        // error, then debug once the quirk is known.
        assertEquals(List.of(Log.WARN, Log.ERROR, Log.DEBUG), List.of(logs.get(0).type, logs.get(1).type, logs.get(2).type));
    }

    @Test
    public void collectStateCallbacksFlattensGroups() {
        // Wraps a plain callback in an adapter, then puts it inside a nested group next to a bare
        // callback.
        CameraCaptureSession.StateCallback platform = new SessionCallbackAdapter(new SessionCallback() {});
        ArrayList<Object> out = new ArrayList<>();
        collectStateCallbacks(new SessionCallbackGroup(Arrays.asList(
                new SessionCallbackGroup(List.of(new PlatformCallbackHolder(platform))), new SessionCallback() {})), out);
        // Flattening unwraps the holder to the platform callback first and turns the bare callback
        // into an adapter, keeping group order.
        assertSame(platform, out.get(0));
        assertTrue(out.get(1) instanceof SessionCallbackAdapter);
    }

    @Test
    public void adjustAudioFormatClampsUntilSupported() {
        // The encoder capabilities advertise AAC at 48000 Hz, 2 channels and no profile levels.
        MediaFormat caps = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 48000, 2);
        MediaCodecInfo.CodecCapabilities capabilities = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                .setMediaFormat(caps).setIsEncoder(true).setProfileLevels(new MediaCodecInfo.CodecProfileLevel[0]).build();
        MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44000, 40);
        format.setInteger(MediaFormat.KEY_BIT_RATE, 64000);
        AudioSettings settings = new AudioSettings();
        // The request of 44000 Hz and 40 channels is adjusted to 44100 Hz and 30 channels, while
        // the 64000 bitrate passes through unchanged.
        assertTrue(adjustAudioFormat(capabilities, settings, format));
        assertEquals(44100, settings.sampleRate);
        assertEquals(30, settings.channelCount);
        assertEquals(64000, settings.bitrate);
    }

    @Test
    public void coroutineAndCallbackHelpers() {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A block's return value comes straight back, the suspension marker passes through as is,
        // and an exception is rethrown to the caller.
        assertEquals(5, undispatched(() -> 5));
        assertSame(suspended, undispatched(() -> suspended));
        assertThrows(IllegalStateException.class, () -> undispatched(() -> { throw new IllegalStateException(); }));
        AtomicReference<Object> resumed = new AtomicReference<>();
        // invokeWithCallback hands the block a CallbackResult; completing it with "done" delivers
        // that value to the resume function.
        invokeWithCallback(r -> { ((CallbackResult) r).complete("done"); return Unit.INSTANCE; }, resumed::set);
        assertEquals("done", resumed.get());
    }

    private static Object undispatched(Supplier<Object> block) {
        // Uses two fresh ScopedCoroutine instances for the start call and returns whatever that
        // call returns.
        return startCoroutineUndispatched(new ScopedCoroutine<>(), new ScopedCoroutine<>(), (r, c) -> block.get());
    }

    @Test
    public void authHelpers() {
        FirebaseAuth auth = createFirebaseAuth(new AuthAppOptions(AppInstance.initializeApp("b").b, "tenant", null));
        // The tenant from the options lands in field k of the returned auth.
        assertEquals("tenant", auth.k);
        FlutterFirebasePlugin.customAuthDomain.put("b", "plugin.example");
        createFirebaseAuth(new AuthAppOptions("b", null, null));
        // Later calls for app "b" update this same auth object: the plugin's custom domain applies
        // when the options give none, and a domain in the options takes priority over it.
        assertEquals("plugin.example", auth.l);
        createFirebaseAuth(new AuthAppOptions("b", null, "options.example"));
        assertEquals("options.example", auth.l);

        String link = "https://x.example/__/auth/action?apiKey=k&oobCode=c&mode=";
        // Only mode signIn is accepted, and the credential keeps the whole link.
        assertEquals(link + "signIn", getEmailLinkCredential("a@b.c", link + "signIn").link);
        // A reset-password mode, a link without apiKey and oobCode, and an empty string each throw
        // IllegalArgumentException.
        for (String bad : new String[] {link + "resetPassword", "https://x.example/?mode=signIn", ""}) {
            assertThrows(IllegalArgumentException.class, () -> getEmailLinkCredential("a@b.c", bad));
        }

        u1_2 phone = new u1_2(), totp = new u1_2();
        phone.a = "+100";
        phone.e = totp.e = new j2_2();
        // The entry with a phone number and the one with only e become factors, while the bare
        // entry and the null are dropped, leaving two.
        List<SecondFactorInfo> factors = convertUserInfoList(Arrays.asList(phone, totp, new u1_2(), null));
        assertEquals("+100", ((PhoneSecondFactorInfo) factors.get(0)).phoneNumber);
        assertTrue(factors.get(1) instanceof TotpSecondFactorInfo);
        assertEquals(2, factors.size());
        // A null list yields an empty result rather than null.
        assertTrue(convertUserInfoList(null).isEmpty());
    }

    @Test
    public void completeTaskBySuccessOrFailure() {
        TaskCompletionSource<Object> ok = new TaskCompletionSource<>(), failed = new TaskCompletionSource<>();
        // Status code 0 resolves the task with the result, while 17015 fails it with an
        // ApiException carrying that code.
        completeTask(new Status(0, null, null, null), "r", ok);
        completeTask(new Status(17015, "m", null, null), "r", failed);
        assertEquals("r", ok.getTask().getResult());
        assertEquals(17015, ((ApiException) failed.getTask().getException()).getStatusCode());
    }

    @Test
    public void aesCmacPrimitiveMatchesRfc4493() throws Exception {
        // The four expected tags are 32 hex characters each and correspond to message prefixes of
        // 0, 16, 40 and 64 bytes.
        byte[] key = HexFormat.of().parseHex("2b7e151628aed2a6abf7158809cf4f3c"), big = new byte[65];
        byte[] msg = HexFormat.of().parseHex("6bc1bee22e409f96e93d7e117393172aae2d8a571e03ac9c9eb76fac45af8e5130c81c46a35ce411e5fbc1191a0a52eff69f2445df4f9b17ad2b417be66c3710");
        String tags = "bb1d6929e95937287fa37d129b756746070a16b46b4d4144f79bdd9dd04a287cdfa66747de9ae63030ca32611497c82751f0bebf7e3b9d92fc49741779363cfe";
        // a(data, 16) returns a 16-byte tag for the given input.
        TaggedHolder pair = (TaggedHolder) createAesCmacPrimitive(new CmacKey(new SecretBytes(key)));
        int[] lengths = {0, 16, 40, 64};
        for (int i = 0; i < 4; i++) {
            assertEquals(tags.substring(32 * i, 32 * i + 32), HexFormat.of().formatHex(pair.a(Arrays.copyOf(msg, lengths[i]), 16)));
        }
        pair.primary = null; // longer inputs must not need the CMAC slot
        // The 65-byte input still produces the same tag as a standalone CmacPrimitive built from
        // the same key.
        assertArrayEquals(new app.mac.CmacPrimitive(key).a(big, 16), pair.a(big, 16));
    }

    @Test
    public void mainThreadAndExecutorHelpers() throws Exception {
        // Robolectric runs the test on the main looper thread, so the first runOnMainThread call
        // runs inline.
        assertTrue(isOnMainThread());
        List<String> ran = new ArrayList<>();
        runOnMainThread(() -> ran.add("inline"));
        directExecutor().execute(() -> ran.add("direct"));
        AtomicReference<Throwable> offMain = new AtomicReference<>();
        // From a worker thread, both the posted runnable and the handler executor only queue work
        // on the main looper, and assertMainThread throws.
        Thread worker = new Thread(() -> {
            runOnMainThread(() -> ran.add("posted"));
            getSharedHandlerExecutor().execute(() -> ran.add("executor"));
            try { assertMainThread(); } catch (Throwable t) { offMain.set(t); }
        });
        worker.start();
        worker.join();
        // join ensures the worker has queued its tasks; before the looper is idled, only the
        // inline and direct runs are recorded.
        assertEquals(List.of("inline", "direct"), ran);
        shadowOf(Looper.getMainLooper()).idle();
        // Idling the main looper runs the queued tasks in posting order.
        assertEquals(List.of("inline", "direct", "posted", "executor"), ran);
        assertTrue(offMain.get() instanceof IllegalStateException);
        // Each shared getter returns one cached instance on every call.
        assertSame(getSharedHandlerExecutor(), getSharedHandlerExecutor());
        assertSame(getSharedCounterInstance(), getSharedCounterInstance());
        assertSame(getSharedGaugeInstance(), getSharedGaugeInstance());
        assertSame(getSharedTimerInstance(), getSharedTimerInstance());
        assertSame(Looper.getMainLooper(), createHandler(Looper.getMainLooper()).getLooper());
    }

    @Test
    public void stringAndIndexHelpers() {
        // Extra placeholders stay as %s, extra arguments are appended in brackets, and a toString
        // that throws is replaced by a marker naming the exception.
        assertEquals("a 1 and %s", lenientFormat("a %s and %s", 1));
        assertEquals("a 1 [2, null]", lenientFormat("a %s", 1, 2, null));
        Object bad = new Object() { public String toString() { throw new IllegalStateException(); } };
        assertTrue(lenientFormat("%s", bad).endsWith(" threw java.lang.IllegalStateException>"));
        // The empty range 2 to 2 within size 4 passes; an end of 5 past size 4 gives
        // IndexOutOfBoundsException, and a start of 3 after an end of 2 gives
        // IllegalArgumentException.
        checkFromToIndex(2, 2, 4);
        assertThrows(IndexOutOfBoundsException.class, () -> checkFromToIndex(2, 5, 4));
        assertThrows(IllegalArgumentException.class, () -> checkFromToIndex(3, 2, 4));
        // 512, which is 1 << 9, maps to 9, while 3 is rejected.
        assertEquals(9, typeToIndex(512));
        assertThrows(IllegalArgumentException.class, () -> typeToIndex(3));
        // The upper bound is excluded, so 1 until 4 is 1..3, and a bound of Integer.MIN_VALUE
        // gives an empty range.
        assertEquals(new kotlin.ranges.IntRange(1, 3), intRangeUntil(1, 4));
        assertTrue(intRangeUntil(0, Integer.MIN_VALUE).isEmpty());
        // 0xBF has the 10xxxxxx form of a UTF-8 continuation byte, whereas 0xC3 has the form of a
        // lead byte.
        assertFalse(isNotUtf8Trail((byte) 0xBF));
        assertTrue(isNotUtf8Trail((byte) 0xC3));
    }

    @Test
    public void closeQuietlySwallowsOnlyIoErrors() {
        // An IOException from close is swallowed and a null closeable is ignored, but any other
        // exception propagates.
        closeQuietly(() -> { throw new IOException(); });
        closeQuietly(null);
        assertThrows(IllegalStateException.class, () -> closeQuietly(() -> { throw new IllegalStateException(); }));
    }

    @Test
    public void setSingleSpanReplacesOnlyTheSameRange() {
        SpannableStringBuilder text = new SpannableStringBuilder("subtitle");
        setSingleSpan(text, new StyleSpan(1), 0, 3);
        setSingleSpan(text, new StyleSpan(2), 0, 3);
        // The second span on 0..3 replaces the first, while the span on 0..4 covers a different
        // range and is kept, leaving two spans, the first with style 2.
        setSingleSpan(text, new StyleSpan(1), 0, 4);
        StyleSpan[] spans = text.getSpans(0, 8, StyleSpan.class);
        assertEquals(2, spans.length);
        assertEquals(2, spans[0].getStyle());
    }

    @Test
    public void viewAndWindowHelpers() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity), middle = new FrameLayout(activity);
        TextView child = new TextView(activity);
        root.addView(middle);
        middle.addView(child);
        activity.setContentView(root);
        assertFalse(findInViewTree(root, new ErrorHelpers(null)));
        child.setFocusable(true);
        child.requestFocus();
        // The match depends on the nested child being focused, and a null root gives false
        // whatever the predicate.
        assertTrue(findInViewTree(root, new ErrorHelpers(null)));
        assertFalse(findInViewTree(null, v -> true));

        // Nested ContextWrappers are unwrapped down to the activity, while the application context
        // gives null.
        assertSame(activity, getActivity(new ContextWrapper(new ContextWrapper(activity))));
        assertNull(getActivity(activity.getApplication()));
        List<Float> metrics = new ArrayList<>();
        DisplayMetricsTarget target = new DisplayMetricsTarget((id, w, h, d) -> metrics.addAll(List.of(w, h, d)));
        // Applying bounds to the application context reports nothing; for the activity, the target
        // receives width, height and density from the current window metrics.
        applyWindowBounds(activity.getApplication(), target);
        assertTrue(metrics.isEmpty());
        applyWindowBounds(activity, target);
        android.graphics.Rect r = activity.getWindowManager().getCurrentWindowMetrics().getBounds();
        assertEquals(List.of((float) r.width(), (float) r.height(), activity.getResources().getDisplayMetrics().density), metrics);
    }

    @Test
    public void parseParcelableReadsTheMarshalledBytes() {
        Parcel parcel = Parcel.obtain();
        parcel.writeString("token");
        // The parcel is marshalled to bytes and recycled before parsing, so parseParcelable has to
        // rebuild it from the bytes alone.
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        assertEquals("token", ((Token) parseParcelable(bytes, Token.CREATOR)).value);
    }

    /**
     * The bytes hold a single string, and CREATOR reads exactly that back into value.
     */
    static final class Token extends SafeParcel {
        String value;
        public void writeToParcel(Parcel dest, int flags) {}
        static final Creator<Token> CREATOR = new Creator<Token>() {
            public Token createFromParcel(Parcel in) { Token t = new Token(); t.value = in.readString(); return t; }
            public Token[] newArray(int size) { return null; }
        };
    }
}
