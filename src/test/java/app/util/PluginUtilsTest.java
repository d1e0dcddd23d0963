package app.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Looper;
import android.os.Parcel;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.camera.camera2.internal.compat.quirk.FlashAvailabilityBufferUnderflowQuirk;
import androidx.test.core.app.ApplicationProvider;
import app.adapter.AdapterException;
import app.audio.AudioSettings;
import app.auth.*;
import app.auth.util.TaggedHolder;
import app.bytes.SecretBytes;
import app.callbacks.CallbackResult;
import app.camera.*;
import app.channel.Messenger;
import app.characteristics.CameraCharacteristicsHolder;
import app.core.*;
import app.coroutines.ScopedCoroutine;
import app.crypto.CmacKey;
import app.dispatch.*;
import app.display.DisplayMetricsTarget;
import app.features.FeatureSet;
import app.lookup.CharacteristicsReader;
import app.media.capture.ErrorHelpers;
import app.parcel.SafeParcel;
import app.pigeon.AuthAppOptions;
import app.primitives.PrimitivePair;
import app.quirks.DeviceQuirks;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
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
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PluginUtilsTest {
    // The engine's side of the channels: handlers by name; call() sends encoded args and decodes the reply.
    private final Map<String, Messenger.BinaryMessageHandler> handlers = new HashMap<>();
    private final ProxyApiRegistrar registrar = new ProxyApiRegistrar(ApplicationProvider.getApplicationContext());

    private List<?> call(String method, Object... args) {
        List<Object> reply = new ArrayList<>();
        handlers.get("dev.flutter.pigeon.camera_android_camerax." + method).onMessage(
                registrar.codec().encodeMessage(Arrays.asList(args)), r -> reply.add(registrar.codec().decodeMessage(r)));
        return (List<?>) reply.get(0);
    }

    private Object dartObject(Object o, long id) {
        registrar.addDartCreatedInstance(o, id);
        return o;
    }

    private static void assertError(String type, List<?> reply) {
        assertEquals(3, reply.size());
        assertEquals(type, reply.get(0));
    }

    @Test
    public void focusMeteringActionBuilderChannels() {
        registrar.setUp(handlers::put);
        assertEquals(19, handlers.size());
        Object p1 = dartObject(new Object(), 1), p2 = dartObject(new Object(), 2);
        assertEquals(Collections.singletonList(null), call("FocusMeteringActionBuilder.withMode", 3, p1, 1));
        Object builder = registrar.getInstance(3);
        call("FocusMeteringActionBuilder.addPointWithMode", builder, p2, 2);
        call("FocusMeteringActionBuilder.addPoint", builder, p2);
        call("FocusMeteringActionBuilder.disableAutoCancel", builder);
        FocusMeteringAction action = (FocusMeteringAction) call("FocusMeteringActionBuilder.build", builder).get(0);
        assertEquals(Arrays.asList(p1, p2), action.afPoints);
        assertEquals(Arrays.asList(p2, p2), action.aePoints);
        assertFalse(action.autoCancel);
        call("FocusMeteringActionBuilder.pigeon_defaultConstructor", 4, p1);
        assertEquals(Collections.singletonList(p1), ((FocusMeteringAction) call("FocusMeteringActionBuilder.build", registrar.getInstance(4)).get(0)).awbPoints);
        assertError("IllegalArgumentException", call("FocusMeteringActionBuilder.withMode", 5, p1, 9));
    }

    @Test
    public void resolutionStrategyChannels() {
        registrar.setUp(handlers::put);
        Object highest = call("ResolutionStrategy.highestAvailableStrategy").get(0);
        assertSame(ResolutionStrategy.HIGHEST_AVAILABLE, highest);
        assertNull(call("ResolutionStrategy.getBoundSize", highest).get(0));
        Size size = (Size) dartObject(new Size(640, 480), 1);
        call("ResolutionStrategy.pigeon_defaultConstructor", 2, size, 3);
        assertSame(size, call("ResolutionStrategy.getBoundSize", registrar.getInstance(2)).get(0));
        assertEquals(3L, call("ResolutionStrategy.getFallbackRule", registrar.getInstance(2)).get(0));
    }

    @Test
    public void previewChannels() {
        registrar.setUp(handlers::put);
        call("Preview.pigeon_defaultConstructor", 1, null, null);
        Object preview = registrar.getInstance(1);
        assertError("IllegalStateException", call("Preview.surfaceProducerHandlesCropAndRotation", preview));
        assertEquals(0L, call("Preview.setSurfaceProvider", preview, null).get(0));
        assertEquals(false, call("Preview.surfaceProducerHandlesCropAndRotation", preview).get(0));
        call("Preview.setTargetRotation", preview, 3);
        assertEquals(3, ((Preview) preview).targetRotation);
        assertEquals(Collections.singletonList(null), call("Preview.getResolutionInfo", preview));
        call("Preview.releaseSurfaceProvider", preview);
        assertNull(((Preview) preview).surfaceId);
    }

    @Test
    public void camera2CameraInfoChannelsAndClearing() {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ((ShadowCameraCharacteristics) Shadow.extract(characteristics)).set(CameraCharacteristics.LENS_FACING, 1);
        shadowOf(ApplicationProvider.getApplicationContext().getSystemService(CameraManager.class)).addCamera("0", characteristics);
        registrar.setUp(handlers::put);
        Object info = call("Camera2CameraInfo.from", (CameraInfoSource) () -> "0").get(0);
        assertEquals("0", call("Camera2CameraInfo.getCameraId", info).get(0));
        assertEquals(1, call("Camera2CameraInfo.getCameraCharacteristic", info, dartObject(CameraCharacteristics.LENS_FACING, 1)).get(0));
        assertEquals(3, call("Camera2CameraInfo.from", (CameraInfoSource) () -> "9").size());
        PluginUtils.setUpCamera2CameraInfo(handlers::put, null);
        assertNull(handlers.get("dev.flutter.pigeon.camera_android_camerax.Camera2CameraInfo.from"));
    }

    @Test
    public void simulateAddUseCasesChecksTheCombination() throws Exception {
        List<Object> applied = new ArrayList<>();
        CameraInternal camera = new CameraInternal() {
            public Object getInternalInfo() { return "info"; }
            public void applyConfig(Object config) { applied.add(config); }
            public int getMaxSurfaces() { return 2; }
        };
        CameraInfoSource id = () -> "0";
        SessionRequest three = new SessionRequest(Arrays.asList("preview", "capture", "video"), Collections.emptyList(), new Range<>(30, 30));
        PluginUtils.cameraUseCaseAdapterProvider = null;
        assertThrows(IllegalStateException.class, () -> PluginUtils.simulateAddUseCases(id, three, new FeatureSet(Collections.emptyList())));
        PluginUtils.cameraUseCaseAdapterProvider = new app.support.BasicChannel(new CameraRepository(Collections.singletonMap("0", camera)),
                new app.session.ConfigFactory() {}, new TaggedHolder(29, null, null), new Coordinator() {});
        PluginUtils.simulateAddUseCases(id, three, new FeatureSet(Collections.singletonList("video")));
        assertEquals(Collections.singletonList(CompatibilityIds.DEFAULT), applied);
        assertThrows(AdapterException.class, () -> PluginUtils.simulateAddUseCases(id, three, new FeatureSet(Collections.emptyList())));
    }

    @Test
    public void isFlashAvailableReadsTheKeyAndSurvivesFailures() {
        assertTrue(PluginUtils.isFlashAvailable(flash(() -> true)));
        assertFalse(PluginUtils.isFlashAvailable(flash(() -> null)));
        assertEquals(Log.WARN, ShadowLog.getLogsForTag("FlashAvailability").get(0).type);
        assertFalse(PluginUtils.isFlashAvailable(flash(() -> { throw new BufferUnderflowException(); })));
        DeviceQuirks.quirks.items.add(new FlashAvailabilityBufferUnderflowQuirk());
        assertFalse(PluginUtils.isFlashAvailable(flash(() -> { throw new BufferUnderflowException(); })));
        DeviceQuirks.quirks.items.clear();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FlashAvailability");
        assertEquals(Log.ERROR, logs.get(1).type);
        assertEquals(Log.DEBUG, logs.get(2).type);
    }

    private static CameraCharacteristicsHolder flash(java.util.function.Supplier<Boolean> value) {
        return new CameraCharacteristicsHolder(new CharacteristicsReader() {
            @SuppressWarnings("unchecked")
            public <T> T read(CameraCharacteristics.Key<T> key) { return (T) value.get(); }
        });
    }

    @Test
    public void collectUseCasesFlattensGroups() {
        android.hardware.camera2.CameraCaptureSession.StateCallback platform = new SessionCallbackAdapter(new SessionCallback() {});
        ArrayList<Object> out = new ArrayList<>();
        PluginUtils.collectUseCases(new SessionCallbackGroup(Arrays.asList(
                new SessionCallbackGroup(Collections.singletonList(new PlatformCallbackHolder(platform))), new SessionCallback() {})), out);
        assertSame(platform, out.get(0));
        assertTrue(out.get(1) instanceof SessionCallbackAdapter);
    }

    @Test
    public void adjustAudioFormatClampsUntilSupported() {
        MediaFormat caps = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 48000, 2);
        MediaCodecInfo.CodecCapabilities capabilities = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                .setMediaFormat(caps).setIsEncoder(true).setProfileLevels(new MediaCodecInfo.CodecProfileLevel[0]).build();
        MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44000, 9);
        format.setInteger(MediaFormat.KEY_BIT_RATE, 64000);
        AudioSettings settings = new AudioSettings();
        assertTrue(PluginUtils.adjustAudioFormat(capabilities, settings, format));
        assertEquals(44100, settings.sampleRate);
        assertEquals(capabilities.getAudioCapabilities().getMaxInputChannelCount(), settings.channelCount);
        assertEquals(64000, settings.bitrate);
        assertEquals(1, PluginUtils.clampToRange(new Range<>(1, 2), 0));
    }

    @Test
    public void coroutineAndCallbackHelpers() {
        assertEquals(5, PluginUtils.startCoroutineUndispatched(new ScopedCoroutine<>(), new ScopedCoroutine<>(), (r, c) -> 5));
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(),
                PluginUtils.startCoroutineUndispatched(new ScopedCoroutine<>(), null, (r, c) -> IntrinsicsKt.getCOROUTINE_SUSPENDED()));
        assertThrows(IllegalStateException.class, () -> PluginUtils.startCoroutineUndispatched(new ScopedCoroutine<>(), null, (r, c) -> {
            throw new IllegalStateException();
        }));
        AtomicReference<Object> resumed = new AtomicReference<>();
        PluginUtils.invokeWithCallback(r -> { ((CallbackResult) r).complete("done"); return Unit.INSTANCE; }, resumed::set);
        assertEquals("done", resumed.get());
    }

    @Test
    public void authHelpers() {
        FirebaseAuth auth = PluginUtils.createFirebaseAuth(new AuthAppOptions(AppInstance.initializeApp("b").b, "tenant", null));
        assertEquals("tenant", auth.k);
        FlutterFirebasePlugin.customAuthDomain.put("b", "plugin.example");
        PluginUtils.createFirebaseAuth(new AuthAppOptions("b", null, null));
        assertEquals("plugin.example", auth.l);
        PluginUtils.createFirebaseAuth(new AuthAppOptions("b", null, "options.example"));
        assertEquals("options.example", auth.l);

        String link = "https://x.example/__/auth/action?apiKey=k&oobCode=c&mode=";
        EmailLinkCredential credential = PluginUtils.getEmailLinkCredential("a@b.c", link + "signIn");
        assertEquals("a@b.c", credential.email);
        assertEquals(link + "signIn", credential.link);
        for (String bad : new String[] {link + "resetPassword", "https://x.example/?mode=signIn", "", null}) {
            assertThrows(IllegalArgumentException.class, () -> PluginUtils.getEmailLinkCredential("a@b.c", bad));
        }

        u1_2 phone = new u1_2(), totp = new u1_2(), none = new u1_2();
        phone.a = "+100";
        phone.e = totp.e = new j2_2();
        List<SecondFactorInfo> factors = PluginUtils.convertUserInfoList(Arrays.asList(phone, totp, none, null));
        assertEquals("+100", ((PhoneSecondFactorInfo) factors.get(0)).phoneNumber);
        assertTrue(factors.get(1) instanceof TotpSecondFactorInfo);
        assertEquals(2, factors.size());
        assertTrue(PluginUtils.convertUserInfoList(null).isEmpty());
    }

    @Test
    public void completeTaskBySuccessOrFailure() {
        TaskCompletionSource<Object> ok = new TaskCompletionSource<>(), failed = new TaskCompletionSource<>();
        PluginUtils.completeTask(new Status(0, null, null, null), "r", ok);
        PluginUtils.completeTask(new Status(17015, "m", null, null), "r", failed);
        assertEquals("r", ok.getTask().getResult());
        assertEquals(17015, ((ApiException) failed.getTask().getException()).getStatusCode());
    }

    @Test
    public void aesCmacPrimitiveMatchesRfc4493() throws Exception {
        byte[] key = hex("2b7e151628aed2a6abf7158809cf4f3c");
        app.crypto.Primitive primitive = PluginUtils.createAesCmacPrimitive(new CmacKey(new SecretBytes(key)));
        assertArrayEquals(hex("bb1d6929e95937287fa37d129b756746"), primitive.a(new byte[0], 16));
        assertArrayEquals(hex("070a16b46b4d4144f79bdd9dd04a287c"), primitive.a(hex("6bc1bee22e409f96e93d7e117393172a"), 16));
        byte[] longInput = new byte[65];
        assertArrayEquals(new app.mac.CmacPrimitive(key).a(longInput, 16), primitive.a(longInput, 16));
        assertEquals(app.auth.util.SecurityProviders.conscrypt() != null, primitive instanceof PrimitivePair);
    }

    private static byte[] hex(String s) {
        byte[] out = new byte[s.length() / 2];
        for (int i = 0; i < out.length; i++) out[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return out;
    }

    @Test
    public void mainThreadAndExecutorHelpers() throws Exception {
        assertTrue(PluginUtils.isOnMainThread());
        List<String> ran = new ArrayList<>();
        PluginUtils.runOnMainThread(() -> ran.add("inline"));
        PluginUtils.directExecutor().execute(() -> ran.add("direct"));
        AtomicReference<Throwable> offMain = new AtomicReference<>();
        Thread worker = new Thread(() -> {
            PluginUtils.runOnMainThread(() -> ran.add("posted"));
            PluginUtils.getSharedHandlerExecutor().execute(() -> ran.add("executor"));
            try { PluginUtils.assertMainThread(); } catch (Throwable t) { offMain.set(t); }
        });
        worker.start();
        worker.join();
        assertEquals(Arrays.asList("inline", "direct"), ran);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("inline", "direct", "posted", "executor"), ran);
        assertTrue(offMain.get() instanceof IllegalStateException);
        assertSame(PluginUtils.getSharedHandlerExecutor(), PluginUtils.getSharedHandlerExecutor());
        assertSame(PluginUtils.getSharedCounterInstance(), PluginUtils.getSharedCounterInstance());
        assertSame(PluginUtils.getSharedGaugeInstance(), PluginUtils.getSharedGaugeInstance());
        assertSame(PluginUtils.getSharedTimerInstance(), PluginUtils.getSharedTimerInstance());
        assertSame(Looper.getMainLooper(), PluginUtils.createHandler(Looper.getMainLooper()).getLooper());
    }

    @Test
    public void stringAndIndexHelpers() {
        assertEquals("a 1 and %s", PluginUtils.lenientFormat("a %s and %s", 1));
        assertEquals("a 1 [2, null]", PluginUtils.lenientFormat("a %s", 1, 2, null));
        Object bad = new Object() { public String toString() { throw new IllegalStateException(); } };
        assertTrue(PluginUtils.lenientFormat("%s", bad).endsWith(" threw java.lang.IllegalStateException>"));
        PluginUtils.checkFromToIndex(2, 2, 4);
        assertThrows(IndexOutOfBoundsException.class, () -> PluginUtils.checkFromToIndex(2, 5, 4));
        assertThrows(IndexOutOfBoundsException.class, () -> PluginUtils.checkFromToIndex(-1, 2, 4));
        assertThrows(IllegalArgumentException.class, () -> PluginUtils.checkFromToIndex(3, 2, 4));
        assertEquals(0, PluginUtils.typeToIndex(1));
        assertEquals(9, PluginUtils.typeToIndex(512));
        assertThrows(IllegalArgumentException.class, () -> PluginUtils.typeToIndex(3));
        assertEquals(new kotlin.ranges.IntRange(1, 3), PluginUtils.intRangeUntil(1, 4));
        assertTrue(PluginUtils.intRangeUntil(0, Integer.MIN_VALUE).isEmpty());
        assertFalse(PluginUtils.isNotUtf8Trail((byte) 0xBF));
        assertTrue(PluginUtils.isNotUtf8Trail((byte) 0xC3));
    }

    @Test
    public void closeQuietlySwallowsOnlyIoErrors() {
        PluginUtils.closeQuietly(() -> { throw new IOException(); });
        PluginUtils.closeQuietly(null);
        assertThrows(IllegalStateException.class, () -> PluginUtils.closeQuietly(() -> { throw new IllegalStateException(); }));
    }

    @Test
    public void setSingleSpanReplacesOnlyTheSameRange() {
        SpannableStringBuilder text = new SpannableStringBuilder("subtitle");
        PluginUtils.setSingleSpan(text, new StyleSpan(1), 0, 3);
        PluginUtils.setSingleSpan(text, new StyleSpan(2), 0, 3);
        PluginUtils.setSingleSpan(text, new StyleSpan(1), 0, 4);
        StyleSpan[] spans = text.getSpans(0, 8, StyleSpan.class);
        assertEquals(2, spans.length);
        assertEquals(2, spans[0].getStyle());
    }

    @Test
    public void viewAndWindowHelpers() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        TextView child = new TextView(activity);
        root.addView(new FrameLayout(activity));
        ((FrameLayout) root.getChildAt(0)).addView(child);
        activity.setContentView(root);
        assertFalse(PluginUtils.findInViewTree(root, new ErrorHelpers(null)));
        child.setFocusable(true);
        child.requestFocus();
        assertTrue(PluginUtils.findInViewTree(root, new ErrorHelpers(null)));
        assertFalse(PluginUtils.findInViewTree(null, v -> true));

        assertSame(activity, PluginUtils.getActivity(new ContextWrapper(new ContextWrapper(activity))));
        assertNull(PluginUtils.getActivity(activity.getApplication()));
        List<Float> metrics = new ArrayList<>();
        PluginUtils.applyWindowBounds(activity.getApplication(), new DisplayMetricsTarget((id, w, h, d) -> metrics.add(w)));
        assertTrue(metrics.isEmpty());
        PluginUtils.applyWindowBounds(activity, new DisplayMetricsTarget((id, w, h, d) -> metrics.addAll(Arrays.asList(w, h, d))));
        android.graphics.Rect bounds = activity.getWindowManager().getCurrentWindowMetrics().getBounds();
        assertEquals(Arrays.asList((float) bounds.width(), (float) bounds.height(), activity.getResources().getDisplayMetrics().density), metrics);
    }

    @Test
    public void parseParcelableReadsTheMarshalledBytes() {
        Parcel parcel = Parcel.obtain();
        parcel.writeString("token");
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        assertEquals("token", ((Token) PluginUtils.parseParcelable(bytes, Token.CREATOR)).value);
    }

    public static final class Token extends SafeParcel {
        final String value;
        Token(String value) { this.value = value; }
        public void writeToParcel(Parcel dest, int flags) { dest.writeString(value); }
        public static final Creator<Token> CREATOR = new Creator<Token>() {
            public Token createFromParcel(Parcel in) { return new Token(in.readString()); }
            public Token[] newArray(int size) { return new Token[size]; }
        };
    }
}
