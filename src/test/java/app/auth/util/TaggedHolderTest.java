/*
 * Robolectric tests that drive TaggedHolder through its many constructor shapes, each with
 * different collaborators, and check the results through public fields and recorded callbacks. The
 * shared fixtures are a callback that records every argument into seen in call order, a freshly
 * named app, helpers that build tokens and users, and a config whose lookups return their
 * defaults. Several tests set Build fields or send broadcasts, so they depend on Robolectric's
 * shadows and its control of the main looper.
 */
package app.auth.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Looper;
import android.util.Base64;
import android.util.Size;
import org.robolectric.RuntimeEnvironment;
import app.camera.ProxyApiRegistrar;
import app.channel.Messenger;
import app.dispatch.*;
import app.dispatch.m1_2;
import app.dispatch.n1_2;
import app.util.PluginUtils;
import app.util.w1_2;
import androidx.camera.video.internal.compat.quirk.ExtraSupportedQualityQuirk;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.*;
import com.google.android.gms.internal.firebase_auth_api.g2_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;
import firebase.AppInstance;
import java.io.*;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.*;
import java.util.concurrent.Executor;
import java.util.function.BiFunction;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class TaggedHolderTest {
  /**
   * Assertions index this list by position, so callback order within each test matters.
   */
  private final List<Object> seen = new ArrayList<>();
  /**
   * Each method appends its argument, and zza appends "done", giving exactly one entry per call.
   */
  private final a0_2 callback = new a0_2() {
    public void a(Status s) { seen.add(s); }
    public void n(q1 t, com.google.android.gms.internal.firebase_auth_api.n1_2 u) { seen.add(t); }
    public void zzb(String s) { seen.add(s); }
    public void g(b2_2 r) { seen.add(r); }
    public void zza() { seen.add("done"); }
  };
  /**
   * nanoTime makes the name unique, so initializeApp registers a new app instead of returning one
   * left in the static registry by an earlier test.
   */
  private final AppInstance app = AppInstance.initializeApp("app-" + System.nanoTime());

  private static String jwt(long iat, long exp) {
    String json = "{\"iat\":" + iat + ",\"exp\":" + exp + "}";
    // Only the middle part carries meaning: URL-safe, unpadded, unwrapped Base64 of
    // {"iat":..,"exp":..}; the outer parts are fixed strings.
    return "h." + Base64.encodeToString(json.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING) + ".s";
  }

  private s8.e user(String... providers) {
    List<s8.m0_2> infos = new ArrayList<>();
    // Each provider id goes into field b of its own s8.m0_2, in argument order.
    for (String p : providers) { s8.m0_2 i = new s8.m0_2(); i.b = p; infos.add(i); }
    return new s8.e(app, infos);
  }

  private final n3_2 config = new n3_2() {
    public int p() { return 35; }
    public a3_2 i() { return new a3_2(); }
    // d always returns its default argument, so every option read through this config falls back
    // to its default.
    public Object d(Object key, Object dflt) { return dflt; }
    public int q() { return 0; }
  };

  @Test public void encoderQuirkAddsScaledProfilesOnMotoC() {
    // Set before the holder is built; a holder built after the model changes behaves differently,
    // as checked below.
    ShadowBuild.setBrand("motorola");
    ShadowBuild.setModel("moto c");
    a0.k base = new a0.k(2, "video/avc", 1_000_000, 30, 640, 480, 1, 8, 0, 0);
    n1_2 profiles = a0.j_2.e(60, 2, List.of(), List.of(base));
    m1_2 provider = new m1_2() {
      // The provider answers only for quality 1, so anything reported for quality 4 must come from
      // the quirk.
      public boolean k(int q) { return q == 1; }
      public n1_2 f(int q) { return q == 1 ? profiles : null; }
    };
    i0_2 cam = new i0_2() { public String g() { return "1"; } public Rect o() { return null; } };
    n9.c_2 quirks = new n9.c_2(List.of(new ExtraSupportedQualityQuirk()));
    TaggedHolder h = new TaggedHolder(cam, provider, quirks);
    a0.k scaled = (a0.k) h.f(4).c().get(0);
    assertTrue(h.k(4));
    assertEquals(new Size(1280, 720), scaled.a());
    // Bitrate scales by width, then height: 1,000,000 × 1280 / 640 = 2,000,000, then × 720 / 480 =
    // 3,000,000; every int product stays below 2^31.
    assertEquals(1_000_000 * 1280 / 640 * 720 / 480, scaled.c);
    assertSame(scaled, h.findEntry(1).c().get(0)); // 720p is larger than 640x480
    ShadowBuild.setModel("other");
    // With another model the quirk no longer applies, and quality 1 returns the provider's own
    // profiles.
    assertSame(profiles, new TaggedHolder(cam, provider, quirks).findEntry(1));
    // With no quirks at all, nothing is reported for quality 4.
    assertNull(new TaggedHolder(cam, provider, new n9.c_2(List.of())).f(4));
  }

  @Test public void useCaseAttachStateFiltersAndUpdateKeepsFlags() {
    TaggedHolder h = new TaggedHolder("0");
    Map<String, k3_2> map = (Map<String, k3_2>) h.secondary;
    k3_2 both = new k3_2(new x2_2(), config, null, null), attached = new k3_2(new x2_2(), config, null, null);
    // Setup: a has both e and f set, b only e, c neither.
    both.e = both.f = attached.e = true;
    map.put("a", both);
    map.put("b", attached);
    map.put("c", new k3_2(new x2_2(), config, null, null));
    // Expected: only entries with both flags count as active and attached, while attach state
    // needs e alone.
    assertEquals(List.of(both.a), h.getActiveAndAttachedUseCases().b);
    assertEquals(List.of(both.a, attached.a), h.getAllAttachState().b);
    assertEquals(2, h.getAttachedUseCases().size());
    x2_2 newSession = new x2_2();
    h.update("a", newSession, config, null, null);
    // Updating an unknown id must not add an entry.
    h.update("zz", newSession, config, null, null);
    // After update, a keeps its flags while its session is replaced.
    assertTrue(map.get("a").e && map.get("a").f);
    assertSame(newSession, map.get("a").a);
    assertFalse(map.containsKey("zz") || h.isAttached("zz") || h.isAttached("c"));
  }

  @Test public void streamSpecsForNewAndAttachedUseCases() {
    TaggedHolder h = new TaggedHolder(new n.z0_2());
    n.v0 combos = new n.v0();
    combos.b.put("0", new n.c2_2(30));
    i0_2 cam = new i0_2() { public String g() { return "0"; } public Rect o() { return new Rect(0, 0, 4000, 3000); } };
    w1_2 fresh = new w1_2(config);
    w1_2 old = new w1_2(config);
    old.i = new a0.q_2(new Size(640, 480), new u.b0_2(), new e1_2());
    BiFunction<List<w1_2>, List<w1_2>, f0.k> specs = (added, attached) ->
        h.computeCameraConfigs(0, cam, new ArrayList<>(added), new ArrayList<>(attached), (key, dflt) -> dflt, a0.q_2.h, false);
    // With no combination table in secondary, the call fails with IllegalStateException.
    assertThrows(IllegalStateException.class, () -> specs.apply(List.of(fresh), List.of()));
    h.secondary = combos;
    f0.k result = specs.apply(List.of(fresh), List.of(old));
    // The new use case gets the full 4000x3000 rectangle from o(), while the attached one keeps
    // its 640x480 spec.
    assertEquals(new Size(4000, 3000), ((a0.q_2) result.a.get(fresh)).a);
    assertEquals(new Size(640, 480), ((a0.q_2) result.a.get(old)).a);
    // b carries the 30 given to camera "0"'s entry; with no use cases it stays Integer.MAX_VALUE.
    assertEquals(30, result.b);
    assertEquals(Integer.MAX_VALUE, specs.apply(List.of(), List.of()).b);
    old.i = null;
    // An attached use case whose i is null is rejected.
    assertThrows(IllegalArgumentException.class, () -> specs.apply(List.of(), List.of(old)));
    combos.b.clear();
    // So is a camera id missing from the table.
    assertThrows(IllegalArgumentException.class, () -> specs.apply(List.of(fresh), List.of()));
  }

  @Test public void previewApiRegistersSixChannels() {
    Map<String, Object> channels = new HashMap<>();
    // Records each channel name with its handler, so the count and names can be checked after
    // setup.
    Messenger messenger = (name, handler) -> channels.put(name, handler);
    PluginUtils.setUpPreview(messenger, new TaggedHolder(29, null, new ProxyApiRegistrar(RuntimeEnvironment.getApplication())));
    assertEquals(6, channels.size());
    // Every name shares the Preview prefix, and each handler must be non-null.
    assertTrue(channels.keySet().stream().allMatch(c -> c.startsWith("dev.flutter.pigeon.camera_android_camerax.Preview.")));
    assertFalse(channels.containsValue(null));
  }

  @Test public void loaderDumpListsLoaders() {
    androidx.lifecycle.t_2 owner = new androidx.lifecycle.t_2() {};
    TaggedHolder h = new TaggedHolder(owner, new androidx.lifecycle.w0_2());
    b2.a_2 info = new b2.a_2();
    info.n = new l6.d_2();
    info.n.b = true;
    info.c = 1;
    b1.h_2 loaders = ((b2.d_2) h.secondary).b;
    // One entry under key 7, which the dump prints as #7.
    loaders.a = new int[] {7};
    loaders.b = new Object[] {info};
    loaders.c = 1;
    StringWriter out = new StringWriter();
    // Every dump line starts with the given prefix, and nested lines get extra indent.
    h.dumpLoaders("> ", new PrintWriter(out));
    String dump = out.toString();
    assertTrue(dump, dump.startsWith("> Loaders:\n>   #7: LoaderInfo{"));
    assertTrue(dump, dump.contains("mStarted=true mContentChanged=false") && dump.contains("mData=null}") && dump.endsWith("mStarted=true\n"));
    // The anonymous owner prints as TaggedHolderTest$N, so the pattern allows any number there.
    assertTrue(h.toString(), h.toString().matches("LoaderManager\\{\\w+ in TaggedHolderTest\\$\\d+\\{\\w+}}"));
  }

  @Test public void audioRoutingWaitsForBluetoothSco() {
    Context context = RuntimeEnvironment.getApplication();
    TaggedHolder h = new TaggedHolder(context);
    ia.c_2 state = new ia.c_2();
    int[] runs = {0};
    kotlin.jvm.functions.Function0<Object> onReady = () -> runs[0]++;
    // With the default state, the callback runs at once.
    h.ensureAudioRouting(state, onReady);
    assertEquals(1, runs[0]);
    state.k = true;
    // With k set, the call waits instead, and runs stays 1 until the SCO broadcast arrives.
    h.ensureAudioRouting(state, onReady);
    ea.b_2 watcher = (ea.b_2) h.secondary;
    assertEquals(1, runs[0]);
    context.sendBroadcast(new Intent(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED)
        .putExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, AudioManager.SCO_AUDIO_STATE_CONNECTED));
    // Robolectric queues the broadcast on the main looper; idling it delivers the connected state,
    // which runs the waiting callback.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(2, runs[0]);
    // Once connected, a further call runs immediately, bringing runs to 3.
    h.ensureAudioRouting(state, onReady);
    assertEquals(3, runs[0]);
    h.releaseAudioRouting();
    assertNull(h.secondary);
    // After release, secondary is cleared and the watcher's fields are reset.
    assertTrue(!watcher.g && !watcher.h && watcher.f == null);
  }

  @Test public void trackOutputsMatchByType() {
    app.dispatch2.g1_2 video = new app.dispatch2.g1_2();
    // Types {1, 2} pair with the two outputs by index, so type 2 gets video.
    TaggedHolder h = new TaggedHolder(0, new app.dispatch2.g1_2[] {new app.dispatch2.g1_2(), video}, new int[] {1, 2});
    assertSame(video, h.track(2));
    // An unknown type, 3, gets a k3.n_2 instead of null.
    assertTrue(h.track(3) instanceof k3.n_2);
  }

  @Test public void holderInstallsItselfAsTargetListenerAndFactoryBuildsUploader() {
    r.c_2 target = new r.c_2();
    TaggedHolder h = new TaggedHolder(new ab.b_2(), target);
    // Construction installs the holder inside target at b.b.
    assertSame(h, target.b.b);
    d6.h_2 store = new d6.h_2();
    ob.a_2 values = () -> "v";
    // get builds an uploader from the provided store and the values supplier.
    d6.f_2 uploader = (d6.f_2) new TaggedHolder(0, values, (ob.a_2) () -> store).get();
    assertSame(store, uploader.d);
    assertSame(values, uploader.e);
    TaggedHolder request = TaggedHolder.forRequest(new k8.a1_2("x"));
    // forRequest copies the request's string into primary.
    assertEquals("x", request.primary);
  }

  @Test public void hpkeKemIds() throws Exception {
    // Only the HMAC name differs between these cases; the number 26 stays fixed.
    TaggedHolder x25519 = new TaggedHolder(new a5_2(26, "HmacSha256", false));
    assertTrue(x25519.secondary instanceof d9_2); // Conscrypt's XDH works here
    assertSame(y8_2.b, x25519.getHpkeKemId());
    // The curve factory covers NIST P-384 separately.
    assertSame(y8_2.d, TaggedHolder.forCurve(th.NIST_P384).getHpkeKemId());
    // HmacSha384 and Md5 with the same number are both rejected.
    assertThrows(GeneralSecurityException.class, () -> new TaggedHolder(new a5_2(26, "HmacSha384", false)).getHpkeKemId());
    assertThrows(GeneralSecurityException.class, () -> new TaggedHolder(new a5_2(26, "Md5", false)).getHpkeKemId());
  }

  @Test public void aesKeyBuilders() throws Exception {
    TaggedHolder aes = new TaggedHolder(15);
    // For this holder 32 is accepted and 48 rejected; building still fails until secondary is set.
    aes.setAesKeySize(32);
    assertThrows(InvalidAlgorithmParameterException.class, () -> aes.setAesKeySize(48));
    assertThrows(GeneralSecurityException.class, aes::buildVariant);
    aes.secondary = new c8.d_2();
    assertEquals(32, aes.buildVariant().a);
    // The SIV holder accepts 48 through setAesKeySize, while setAesSivKeySize rejects 16.
    TaggedHolder siv = new TaggedHolder(16);
    assertThrows(GeneralSecurityException.class, siv::buildSivTemplate);
    siv.setAesKeySize(48);
    assertThrows(InvalidAlgorithmParameterException.class, () -> siv.setAesSivKeySize(16));
    siv.secondary = new a5_2(0, "x", false);
    // Once secondary is set, both templates carry the 48 stored earlier.
    assertEquals(48, siv.buildSivTemplate().a);
    assertEquals(48, siv.buildKeyTemplate().a);
  }

  @Test public void primitiveRegistryLooksUpConstructor() throws Exception {
    d5_2 key = new d5_2() {};
    Map<ra_2, pa_2> ctors = new HashMap<>();
    // The map key pairs the key's class with w4_2.class, and the constructor function prefixes
    // "mac:".
    ctors.put(new ra_2(key.getClass(), w4_2.class), new pa_2(k -> "mac:" + k));
    TaggedHolder h = new TaggedHolder(0, new r5(1), new qa_2(ctors));
    assertEquals("mac:" + key, h.b(new f5_2(key)));
    // Swapping in r5(9) makes the lookup miss and fail with the named message.
    h.secondary = new r5(9);
    assertTrue(assertThrows(GeneralSecurityException.class, () -> h.b(new f5_2(key))).getMessage().startsWith("No PrimitiveConstructor for "));
  }

  @Test public void backendResponsesReachCallbacks() {
    d9_2 handler = new d9_2();
    l9.w_2 holder = new l9.w_2(new androidx.lifecycle.w0_2(), null, null);
    holder.e = handler;
    TaggedHolder token = new TaggedHolder(8, holder, callback);
    r2_2 resp = new r2_2();
    // jwt(100, 3700) should yield 3700 − 100 = 3600, the 3600L asserted below.
    resp.a = jwt(100, 3700);
    resp.b = "refresh";
    token.o(resp);
    q1 t = (q1) seen.get(0);
    // Expected a, b, c and d: the refresh string, the token, 3600 and Bearer.
    assertEquals(List.of("refresh", resp.a, 3600L, "Bearer"), List.of(t.a, t.b, t.c, t.d));
    token.o(new r2_2());
    token.zza_2("USER_NOT_FOUND");
    // The empty response and the USER_NOT_FOUND message each add one Status, at indices 1 and 2.
    assertEquals(List.of("INTERNAL_SUCCESS_SIGN_OUT", 17011), List.of(((Status) seen.get(1)).b, ((Status) seen.get(2)).a));
    r8_2 exchange = new r8_2();
    exchange.d = handler;
    h1 swapped = new h1();
    swapped.a = jwt(0, 60);
    new TaggedHolder(10, exchange, callback).o(swapped);
    // jwt(0, 60) gives 60 − 0 = 60.
    assertEquals(60L, (long) ((q1) seen.get(3)).c);
    b2_2 started = new b2_2("phone-session");
    new TaggedHolder(9, callback, new g2_2()).o(started);
    new TaggedHolder(9, callback, new i2_2()).o(started);
    new TaggedHolder(7, null, callback).o(started);
    // g2_2 records the session string, i2_2 the response itself, and the holder built with 7 the
    // completion marker.
    assertEquals(List.of("phone-session", started, "done"), seen.subList(4, 7));
    // An unrecognised c2_2 subclass throws.
    assertThrows(IllegalArgumentException.class, () -> new TaggedHolder(9, callback, new c2_2() {}).o(started));
    // An h_2 handler receives the raw string directly.
    new TaggedHolder(7, (h_2) seen::add, null).zza_2("raw");
    assertEquals("raw", seen.get(7));
  }

  private static Object complete(m0_2 call, Status status) {
    TaskCompletionSource<Object> tcs = new TaskCompletionSource<>();
    // completeWithResult settles tcs at once, so the task is already done when it is read.
    new TaggedHolder(12, tcs, call).completeWithResult("ok", status);
    Task<Object> task = tcs.getTask();
    // Returning either the result or the exception lets callers cast a failure to the type they
    // expect.
    return task.isSuccessful() ? task.getResult() : task.getException();
  }

  private static Status status(int code) {
    // The message "taken" shows up again at the end of a collision error's text.
    return new Status(code, "taken", null, null);
  }

  @Test public void completionMapsMfaCollisionAndOtherErrors() {
    s8.e me = user("firebase");
    // A null status counts as success, so the plain result comes back.
    assertEquals("ok", complete(new t_2(new r8.t_2()), null));
    m0_2 reauth = new m0_2() { public String a() { return "reauthenticateWithCredential"; } };
    reauth.e(app);
    reauth.d = me;
    reauth.p = new r8_2();
    reauth.p.b = "mfa-session";
    // Two factor entries of different classes, expected to land one each in b.a and b.f.
    reauth.p.c = List.of(new r8.y_2(), new r8.b0_2());
    r8.l_2 mfa = (r8.l_2) complete(reauth, status(17000));
    // The resolver carries the app name, the session string and the user being reauthenticated.
    assertEquals(List.of("ERROR_MULTI_FACTOR_AUTH_REQUIRED", app.b, "mfa-session", me, 1, 1),
        List.of(mfa.a, mfa.b.appName, mfa.b.session.sessionInfo, mfa.b.user, mfa.b.a.size(), mfa.b.f.size()));
    t_2 link = new t_2(new r8.t_2());
    link.p = reauth.p;
    link.e(app);
    // Without d set, the resolver's user is null.
    assertNull(((r8.l_2) complete(link, status(1))).b.user);
    link.p.c = List.of(new r8.s_2() { public String j() { return "webauthn"; } });
    // A factor of unknown kind, here webauthn, is refused with IllegalArgumentException.
    assertThrows(IllegalArgumentException.class, () -> complete(link, status(1)));
    n_2 email = new n_2(new r8.e("a@b.c", null, "link"));
    r8.m_2 clash = (r8.m_2) complete(email, status(17007));
    // The collision keeps the email and the call's n value.
    assertEquals(List.of("ERROR_EMAIL_ALREADY_IN_USE", "a@b.c", email.n), List.of(clash.a, clash.c, clash.b));
    assertTrue(clash.getMessage().endsWith("[ taken ]"));
    // An unlisted status code maps to ERROR_INTERNAL_ERROR.
    assertEquals("ERROR_INTERNAL_ERROR", ((r8.k_2) complete(email, status(17999))).a);
    reauth.p = null;
    // Without p, no resolver is built, and a plain r8.k_2 carries the code.
    assertEquals("ERROR_PROVIDER_ALREADY_LINKED", ((r8.k_2) complete(reauth, status(17015))).a);
  }

  @Test public void linkingQueuesRequestsUnlessAlreadyLinked() {
    // Runnable::run runs each queued step inline, so tasks are complete by the time the assertions
    // read them.
    TaggedHolder queue = new TaggedHolder(11, (Executor) Runnable::run, null);
    s8.e me = user("firebase", "password");
    s8.x_2 listener = new factors.SignInListener(FirebaseAuth.getInstance(app));
    // me already has the password provider, so linking an email credential fails at once.
    Task<Object> linked = queue.attachCredential(app, me, new r8.e("a@b.c", "pw", null), "Ann", listener);
    assertEquals("ERROR_PROVIDER_ALREADY_LINKED", ((r8.k_2) linked.getException()).a);
    // An r8.t_2 credential is not blocked, and the same user comes back.
    assertSame(me, queue.attachCredential(app, me, new r8.t_2(), null, listener).getResult());
    s8.e other = user("firebase");
    // A user with only the firebase provider links without error.
    assertSame(other, queue.attachCredential(app, other, new r8.e("a@b.c", "pw", null), "Ann", listener).getResult());
    // Double-brace initialisation sets d to other, and the auth instance's e_2 client returns that
    // user.
    assertSame(other, FirebaseAuth.getInstance(app).e_2.execute(new t_2(new r8.t_2()) {{ d = other; }}).getResult());
  }

  @Test public void jwtParsing() throws Exception {
    // parseJwtToken reads JSON, putting iat into primary and exp into secondary as longs.
    TaggedHolder t = TaggedHolder.parseJwtToken("{\"iat\":5,\"exp\":9}");
    assertEquals(List.of(5L, 9L), List.of(t.primary, t.secondary));
    // A missing exp reads as 0.
    assertEquals(0L, TaggedHolder.parseJwtToken("{}").secondary);
    // Text that is not JSON is reported as UnsupportedEncodingException.
    assertThrows(UnsupportedEncodingException.class, () -> TaggedHolder.parseJwtToken("not json"));
  }

  @Test public void userFromAccountResponse() {
    com.google.android.gms.internal.firebase_auth_api.n1_2 resp = new com.google.android.gms.internal.firebase_auth_api.n1_2();
    resp.a = "uid";
    resp.c = true;
    resp.e = "https://x/p.png";
    resp.h = 2;
    resp.i = 1;
    t1_2 google = new t1_2();
    google.a = "g1";
    google.d = "google.com";
    resp.f = new com.google.android.gms.internal.firebase_auth_api.m1_2();
    resp.f.a.add(google);
    // Provider ids come from resp.f's entries, here only google.com.
    s8.e u = TaggedHolder.createUserFromProto(app, resp);
    assertEquals(List.of("google.com"), u.f);
    // The first info is the firebase entry built from resp's top-level fields.
    assertEquals(List.of("uid", "firebase", true, "https://x/p.png"), List.of(u.b.get(0).a, u.b.get(0).b, u.b.get(0).B, u.b.get(0).e.toString()));
    assertFalse(u.b.get(1).B);
    // Note the crossing: resp.i = 1 lands in C.a and resp.h = 2 in C.b.
    assertEquals(List.of(1L, 2L), List.of(u.C.a, u.C.b));
    assertEquals(List.of(), u.G);
    resp.a = null;
    // A null resp.a is rejected.
    assertThrows(IllegalArgumentException.class, () -> TaggedHolder.createUserFromProto(app, resp));
  }
}
