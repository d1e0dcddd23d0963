/*
 * Drives TypedHolder through roles that each of its constructors sets up. These include
 * capture-node wiring, dual surface output, and surface and audio builders. Others are timed
 * subtitle cues, secure-storage cipher choice and migration, account update callbacks, request
 * headers, component keys, queue loading, event scheduling and messaging tokens. Tests read its
 * generic slot fields by casting them to whatever the chosen constructor stored there. Shared
 * helpers build capture configs and push frames through the capture node. Results from stubs and
 * callbacks gather in seen, which several tests compare in full at the end.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.util.Range;
import android.util.Size;
import android.view.Surface;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.*;
import com.google.android.gms.internal.firebase_auth_api.n1_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.util.*;
import app.capture.*;
import app.ciphers.*;
import app.core.*;
import app.cues.Caption;
import app.exec.DirectExecutor;
import app.heartbeat.DefaultHeartbeatController;
import app.interop.InteropProviders;
import app.model.ProfileUpdate;
import app.processing.*;
import app.scheduler.EventScheduler;
import app.securestorage.*;
import app.settings.*;
import app.shared.*;
import app.subtitles.*;
import app.surfaces.*;
import app.util.RangeProfile;
import app.util.SafeCloseImageReader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TypedHolderTest {
   final Context ctx = RuntimeEnvironment.getApplication();
   /**
    * Filled by wrapped links, stub callbacks and decrypted values during a test, in arrival order.
    */
   final List<Object> seen = new ArrayList<>();

   /**
    * Returns the thrown RuntimeException as "SimpleName:message", or null if r completes. Error
    * cases can then be compared as one string, such as "UnsupportedOperationException:null".
    */
   static String thrown(Runnable r) {
      try { r.run(); } catch (RuntimeException e) { return e.getClass().getSimpleName() + ":" + e.getMessage(); }
      return null;
   }

   /**
    * Every config gets an option unpacker, since construction without one fails as checked below.
    * kv holds option keys and values in alternating order.
    */
   ImageCaptureConfig config(int format, Object... kv) {
      Map<Object, Object> m = new HashMap<>();
      m.put(UseCaseOptionKeys.CAPTURE_OPTION_UNPACKER, (OptionUnpacker) (c, b) -> b.options.put("unpacked", true));
      for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
      return new ImageCaptureConfig(m, format);
   }

   /**
    * Draws a frame on the node's primary (0) or secondary (1) reader surface for each reader given and fails a
    * capture; returns the formats of the images that reached the processing node.
    */
   static List<Integer> feed(TypedHolder h, int... readers) {
      SharedState node = (SharedState) h.slotD;
      for (int reader : readers) {
         // Locking and posting a canvas queues one frame on that reader's surface. Idling the main
         // looper delivers it before the next frame is drawn.
         Surface s = ((SafeCloseImageReader) (reader == 0 ? node.readerProxy : node.secondaryReaderProxy)).reader.getSurface();
         s.unlockCanvasAndPost(s.lockCanvas(null));
         shadowOf(Looper.getMainLooper()).idle();
      }
      ((CaptureInput) h.slotF).primaryCallback.onCaptureFailed("failed");
      ProcessingNode p = (ProcessingNode) h.slotE;
      assertEquals(Collections.singletonList("failed"), p.errors);
      List<Integer> formats = new ArrayList<>();
      for (android.media.Image image : p.images) formats.add(image.getFormat());
      return formats;
   }

   @Test public void captureNodeWiresTwoReadersAndReleasesThem() {
      // OPTION_RAW_JPEG_OUTPUT set to 1 gives the input two output formats, 32 and 256, one per
      // reader.
      TypedHolder h = new TypedHolder(config(256, CaptureOptionKeys.OPTION_RAW_JPEG_OUTPUT, 1), new Size(64, 48), null, false);
      SharedState node = (SharedState) h.slotD;
      CaptureInput input = (CaptureInput) h.slotF;
      assertEquals(Arrays.asList(32, 256), input.outputFormats);
      java.util.function.Consumer<Object> secondary = input.secondaryLink.target;
      // Wraps the secondary link so each image passing through is recorded, then forwarded
      // unchanged.
      input.secondaryLink.target = image -> { seen.add(((android.media.Image) image).getFormat()); secondary.accept(image); };
      // Reader 0 yields 256 and reader 1 yields 32, so eight frames arrive in the same order as
      // the reader indices. Only the two 32 frames pass the secondary link.
      assertEquals(Arrays.asList(256, 256, 32, 256, 256, 256, 32, 256), feed(h, 0, 0, 1, 0, 0, 0, 1, 0));
      assertEquals(Arrays.asList(32, 32), seen);
      assertNull(((ProcessingNode) h.slotE).yuvStage);
      // After attachOutputs and a looper pass, both readers must be closed.
      h.attachOutputs();
      shadowOf(Looper.getMainLooper()).idle();
      assertTrue(((SafeCloseImageReader) node.readerProxy).closed && ((SafeCloseImageReader) node.secondaryReaderProxy).closed);
   }

   @Test public void captureNodeNativeReaderAndFailures() {
      TypedHolder h = new TypedHolder(config(35), new Size(64, 48), null, true);
      assertTrue(((SharedState) h.slotD).imageReader instanceof WrappedImageReader);
      // With the final argument true, the node wraps its own reader, and frames of format 35 reach
      // processing unchanged.
      assertEquals(Arrays.asList(35, 35), feed(h, 0, 0));
      assertEquals(Collections.nCopies(6, 256), feed(new TypedHolder(config(256), new Size(64, 48), null, false), 0, 0, 0, 0, 0, 0));
      // The native-reader holder still lists 256 as its single output format and builds a yuv
      // stage.
      assertEquals(Collections.singletonList(256), ((CaptureInput) h.slotF).outputFormats);
      assertNotNull(((ProcessingNode) h.slotE).yuvStage);
      // OPTION_OUTPUT_FORMAT replaces the output list with the given value, here 4101.
      assertEquals(Collections.singletonList(4101), ((CaptureInput) new TypedHolder(config(256, CaptureOptionKeys.OPTION_OUTPUT_FORMAT, 4101), new Size(8, 8), null, false).slotF).outputFormats);
      // A config that lacks the unpacker fails, and the message names the target.
      assertEquals("IllegalArgumentException:Implementation is missing option unpacker for cam",
            thrown(() -> new TypedHolder(new ImageCaptureConfig(Collections.singletonMap(app.config.TargetOptionKeys.TARGET_NAME, "cam"), 256), new Size(8, 8), null, false)));
      // Setting OPTION_CUSTOM_READER makes construction throw UnsupportedOperationException with
      // no message.
      assertEquals("UnsupportedOperationException:null", thrown(() -> new TypedHolder(config(256, ImageCaptureConfig.OPTION_CUSTOM_READER, 1), new Size(8, 8), null, false)));
   }

   @Test public void dualOutputLinkedOnceAndSurfaceReachesProcessor() {
      DualSurfaceProcessor proc = new DualSurfaceProcessor();
      CameraHandle cam = new CameraHandle() {};
      TypedHolder h = new TypedHolder(cam, cam, proc);
      SurfaceEdge a = new SurfaceEdge(new StreamSpec(new Size(640, 480)), true), b = new SurfaceEdge(new StreamSpec(new Size(320, 240)), false), out = new SurfaceEdge(null, false);
      // Both sides share one setting, and its last value, 3, reappears as the output's target
      // count.
      DualOutConfig.Side side = new DualOutConfig.Side(new Rect(0, 0, 10, 10), 90, true, 3);
      Map.Entry e = new AbstractMap.SimpleEntry<>(new DualOutConfig(side, side), out);
      h.linkDualOutputs(cam, cam, a, b, e);
      // Completing the surface future and idling the looper hands the output to the processor.
      // Only the primary side keeps the camera.
      out.settableSurface.surfaceFuture.complete(null);
      shadowOf(Looper.getMainLooper()).idle();
      OutputSurfaceFactory.Output o = (OutputSurfaceFactory.Output) proc.outputs.get(0);
      assertSame(cam, o.primary.camera);
      assertNull(o.secondary.camera);
      assertEquals(3, o.targets);
      // Linking the same edges a second time is refused.
      assertEquals("IllegalStateException:Consumer can only be linked once.", thrown(() -> h.linkDualOutputs(cam, cam, a, b, e)));
   }

   @Test public void builders() {
      DeferredSurface s = new CaptureSurface(null, new Size(1, 1), 256);
      // buildSurfaceConfig returns the given surface. When the surface and the 0 are both null,
      // the message names surface and mirrorMode together.
      assertSame(s, new TypedHolder(s, new ArrayList<>(), 0, -1, new RangeProfile(), 0).buildSurfaceConfig().surface);
      assertEquals("IllegalStateException:Missing required properties: surface mirrorMode", thrown(() -> new TypedHolder(null, new ArrayList<>(), null, -1, new RangeProfile(), 0).buildSurfaceConfig()));
      // buildAudioSpec keeps the sample-rate range, whose lower bound is 44100, and reports a null
      // range as missing.
      assertEquals(44100, new TypedHolder(new Range<>(1, 2), new Range<>(44100, 48000), null, null, null, 0).buildAudioSpec().sampleRate.getLower());
      assertEquals("IllegalStateException:Missing required properties: sampleRate", thrown(() -> new TypedHolder(new Range<>(1, 2), null, null, null, null, 0).buildAudioSpec()));
      assertEquals(2, new TypedHolder(48000, 2, 1, 44100, 2, 0).buildAudioSettings().channelCount);
      // With -1 and 0 among the values, buildAudioSettings names both captureSampleRate and
      // channelCount in one message.
      assertEquals("IllegalArgumentException:Required settings missing or non-positive: captureSampleRate channelCount", thrown(() -> new TypedHolder(48000, -1, 1, 0, 2, 0).buildAudioSettings()));
   }

   @Test public void subtitleTrackTimesAndCues() {
      // The root has no times of its own. Its children are a paragraph from 0 to 500, which holds
      // a styled span from 200, and an image in region r.
      TimedNode root = new TimedNode("body", null, TimedNode.UNSET, TimedNode.UNSET, null, "r", null);
      TimedNode p = new TimedNode("p", null, 0, 500, null, null, null), hidden = new TimedNode("span", null, 200, 500, new String[]{"h"}, null, null);
      p.children.add(new TimedNode(null, "  Hi   there ", 0, 500, null, null, null));
      hidden.children.add(new TimedNode(null, "[x]", 200, 500, null, null, null));
      p.children.add(hidden);
      root.children.add(p);
      root.children.add(new TimedNode("image", null, 0, 500, null, "r", "img"));
      HashMap regions = new HashMap(), images = new HashMap(), styles = new HashMap();
      regions.put("r", new RegionStyle(0.1f, 0.8f, 0, 2, 0.5f, 0.2f, 1, 0.05f, Integer.MIN_VALUE));
      styles.put("h", new MarkerSpan());
      TypedHolder h = new TypedHolder(root, styles, regions, images);
      // The distinct times are 0, 200 and 500, so size is 3. findIndex(0) points at the next time,
      // 200. Nothing follows 500, so its index is -1.
      assertEquals(3, h.size());
      assertEquals(200, h.getOffset(h.findIndex(0)));
      assertEquals(-1, h.findIndex(500));
      // At 300 the text cue collapses and trims its whitespace to "Hi there", and the "[x]" span's
      // text is not in it. The image cue is left out while no image data exists.
      List<Caption> cues = h.buildSpannableOverlays(300);
      assertEquals(1, cues.size());
      assertEquals("Hi there", cues.get(0).text.toString());
      images.put("img", android.util.Base64.encodeToString(new byte[]{1}, 0));
      // Once the image data is present, the first cue at 100 is the image cue, which carries no
      // text.
      assertNull(((Caption) h.buildSpannableOverlays(100).get(0)).text);
   }

   SharedPreferences prefs(String name) {
      return ctx.getSharedPreferences(name, 0);
   }

   static { java.security.Security.addProvider(new keystore.AndroidKeyStoreProvider()); }
   /**
    * The flag false lets holders record their algorithm choice. The read-only case below, with
    * true, leaves preferences untouched.
    */
   final StorageOptions rw = new StorageOptions(false);

   @Test public void secureStorageAlgorithmChoice() throws Exception {
      PreferencePair pair = new PreferencePair(prefs("p"), prefs("legacy"));
      TypedHolder first = new TypedHolder(pair, "AES_GCM_NoPadding_BIOMETRIC", "AES_GCM_NoPadding", rw);
      // On a fresh pair, slotB holds RSA_ECB_PKCS1Padding even though the biometric option was
      // asked for, and both change checks report true.
      assertSame(KeyAlgorithm.RSA_ECB_PKCS1Padding, first.slotB);
      assertTrue(first.hasChanged() && first.hasAnyChanged());
      javax.crypto.Cipher bio = ((BiometricKeyCipher) first.resolveKeyAlgorithm(ctx)).getCipher();
      byte[] out = first.createCipherStorageFor(ctx, bio).encrypt("one".getBytes());
      java.security.KeyStore ks = java.security.KeyStore.getInstance("AndroidKeyStore");
      ks.load(null);
      // The first 12 bytes of the output serve as the GCM IV. Mode 2 with a 128-bit tag lets the
      // same cipher decrypt what it wrote.
      bio.init(2, ks.getKey("FlutterSecureStorageBiometricKey", null), new javax.crypto.spec.GCMParameterSpec(128, out, 0, 12));
      assertEquals("one", new String(first.createCipherStorageFor(ctx, bio).decrypt(out)));
      assertTrue(first.createStoredCipherStorage(ctx, null) instanceof KeyedStorageCipher);
      TypedHolder second = new TypedHolder(pair, "RSA_ECB_PKCS1Padding", "AES_GCM_NoPadding", rw);
      // The same pair, seen again, holds the AES_GCM_NoPadding algorithm the first holder
      // requested and still reports a change.
      assertSame(KeyAlgorithm.AES_GCM_NoPadding, second.slotB);
      assertTrue(second.hasChanged());
      TypedHolder readOnly = new TypedHolder(new PreferencePair(prefs("ro"), prefs("ro2")), "RSA_ECB_PKCS1Padding", "AES_CBC_PKCS7Padding", new StorageOptions(true));
      assertFalse(readOnly.hasAnyChanged() || prefs("ro").contains("FlutterSecureSAlgorithmKey"));
   }

   /** What one start's storage cipher wrote, and migrated, the next start's stored cipher reads back; GCM refuses a changed byte. */
   @Test public void secureStorageCiphersReadBackOnTheNextStart() throws Exception {
      // These plain values are what migration moves, encrypted, into a target named after each
      // algorithm.
      prefs("enc").edit().putString("k", "three").putString("k2", "four").commit();
      for (String alg : new String[] {"AES_CBC_PKCS7Padding", "AES_GCM_NoPadding"}) {
         PreferencePair pair = new PreferencePair(prefs(alg), prefs("legacy"));
         StorageCipher cipher = new TypedHolder(pair, "RSA_ECB_PKCS1Padding", alg, rw).createCipherStorageFor(ctx, null);
         byte[][] written = {cipher.encrypt("one".getBytes()), cipher.encrypt("two".getBytes())};
         new SecureStorage(rw, null, cipher).migrate(new app.prefs.EncryptedPreferences(prefs("enc")), prefs("to" + alg), rw);
         // A fresh holder over the same pair rebuilds the stored cipher. It must decrypt both the
         // direct writes and the migrated values.
         StorageCipher again = new TypedHolder(pair, "RSA_ECB_PKCS1Padding", alg, rw).createStoredCipherStorage(ctx, null);
         for (byte[] out : written) seen.add(new String(again.decrypt(out)));
         // Migrated values are Base64 strings. TreeMap orders them by key, k before k2, so "three"
         // precedes "four".
         for (Object v : new TreeMap<>(prefs("to" + alg).getAll()).values()) seen.add(new String(again.decrypt(android.util.Base64.decode((String) v, 0))));
         // Flips one bit of the first ciphertext after its values were read. Only the GCM variant
         // is expected to reject it.
         written[0][14] ^= 1;
         if (alg.contains("GCM")) assertThrows(GeneralSecurityException.class, () -> again.decrypt(written[0]));
      }
      assertEquals(Arrays.asList("one", "two", "three", "four", "one", "two", "three", "four"), seen);
   }

   @Test public void migrationOutcome() throws Exception {
      prefs("enc").edit().putString("k", "secret1").putString("k2", "secret2").putString("k3", "secret3").commit();
      prefs("leg").edit().putString("old", "1").commit();
      app.prefs.EncryptedPreferences enc = new app.prefs.EncryptedPreferences(prefs("enc"));
      PreferencePair pair = new PreferencePair(prefs("p2"), prefs("leg"));
      StorageCipher cipher = new TypedHolder(pair, "RSA_ECB_PKCS1Padding", "AES_GCM_NoPadding", rw).createCipherStorageFor(ctx, null);
      SecureStorage storage = new SecureStorage(rw, enc, cipher);
      app.dispatch3.SwitchingHandler handler = new app.dispatch3.SwitchingHandler();
      handler.next = () -> seen.add("next");
      TypedHolder h = new TypedHolder(enc, prefs("custom"), pair, handler, storage, 0);
      // On success, the storage switches to the custom preferences. These hold the same keys, with
      // values that neither read nor Base64-decode to the secrets. The legacy store is also
      // emptied.
      h.onSuccess(null);
      assertSame(prefs("custom"), storage.preferences);
      assertEquals(prefs("enc").getAll().keySet(), prefs("custom").getAll().keySet());
      for (Object v : prefs("custom").getAll().values()) assertFalse((v + new String(android.util.Base64.decode((String) v, 0))).contains("secret"));
      assertFalse(prefs("leg").contains("old"));
      // On failure, the storage falls back to the plain preferences. next runs in both cases,
      // giving two entries.
      h.onMigrationFailed(new Exception("x"));
      assertSame(enc, storage.preferences);
      assertEquals(Arrays.asList("next", "next"), seen);
   }

   /**
    * Records what two of the callbacks receive into seen, in order; the other callbacks do
    * nothing.
    */
   final a0_2 callbacks = new a0_2() {
      public void a(Status s) { seen.add(s.a); }
      public void n(q1 t, n1_2 u) { seen.add(t); seen.add(u); }
      public void zzb(String s) {}
      public void g(b2_2 r) {}
      public void zza() {}
   };
   final q0_2 listener = new q0_2() {
      public void o(j0_2 r) { seen.add(r); }
      public void zza_2(String m) { seen.add(m); }
   };

   @Test public void profileUpdateApplied() {
      ProfileUpdate u = new ProfileUpdate();
      u.displayName = "Ann";
      u.deleteAttributes.a.addAll(Arrays.asList("PHOTO_URL", "delete_passkey"));
      n1_2 user = new n1_2();
      user.b = "a@b";
      user.e = "http://p";
      z1_2 resp = new z1_2();
      resp.c = "id2";
      resp.d = "ref2";
      TypedHolder h = new TypedHolder(u, callbacks, listener, user, new q1("ref", "id", 1L, "Bearer"), new d9_2());
      // Each successful o adds the tokens and then the user to seen. The response's id and refresh
      // values replace the old ones, while the type Bearer is kept.
      h.o(resp);
      assertEquals(Arrays.asList("a@b", "Ann", null), Arrays.asList(user.b, user.d, user.e));
      assertSame(q4_2.e, user.m);
      assertTrue(user.f.a.isEmpty());
      q1 tokens = (q1) seen.get(0);
      assertEquals(Arrays.asList("id2", "ref2", "Bearer"), Arrays.asList(tokens.b, tokens.a, tokens.d));
      resp.d = "";
      // With an empty refresh value, the old id token "id" stays. This second result sits at index
      // 2, and the error message lands at index 4.
      h.o(resp);
      assertEquals("id", ((q1) seen.get(2)).b);
      h.zza_2("boom");
      assertEquals("boom", seen.get(4));
   }

   l1_2 lookup(n1_2... users) {
      l1_2 r = new l1_2();
      r.a.a.addAll(Arrays.asList(users));
      return r;
   }

   @Test public void lookedUpUserContinuesToUpdate() {
      d9_2 backend = new d9_2();
      backend.accountUpdates = (u, l) -> seen.add(((TypedHolder) l).kind);
      TypedHolder h = new TypedHolder(new ProfileUpdate(), callbacks, listener, new q1("r", "i", 1L, "Bearer"), backend);
      // A lookup with one user leads to an account update whose listener holder has kind 2. An
      // empty lookup reports "No users" instead, and errors pass through unchanged.
      h.o(lookup(new n1_2()));
      h.o(lookup());
      h.zza_2("err");
      assertEquals(Arrays.asList(2, "No users", "err"), seen);
   }

   @Test public void unlinkProvider() {
      d9_2 backend = new d9_2();
      backend.accountUpdates = (u, l) -> { seen.add(u.idToken); seen.add(u.deleteProviders.a); };
      j_2 j = new j_2(backend, listener);
      // A found user leads to an update carrying the id token and the provider to remove. An empty
      // lookup reports "No users.", and USER_NOT_FOUND reaches the callbacks as status 17011.
      TypedHolder h = new TypedHolder(j, new q1("r", "idT", 1L, "Bearer"), "google.com", callbacks, j, 0);
      h.o(lookup(new n1_2()));
      h.o(lookup());
      h.zza_2("USER_NOT_FOUND");
      assertEquals(Arrays.asList("idT", Collections.singletonList("google.com"), "No users.", 17011), seen);
   }

   @Test public void requestHeaders() throws Exception {
      AppInstance app = new AppInstance(ctx, new AppOptions("1:99:android:x", null));
      // The first provider supplies a heartbeat controller and the second supplies null.
      app.components.put(InteropProviders.class, new InteropProviders(() -> new DefaultHeartbeatController(ctx, new DirectExecutor(), "ua"), () -> null));
      HttpURLConnection c = (HttpURLConnection) new URL("http://localhost/").openConnection();
      TypedHolder h = new TypedHolder(ctx, app, "X");
      // Headers are added on a separate thread, and join waits for it before they are read.
      Thread t = new Thread(() -> h.addRequestHeaders(c));
      t.start();
      t.join();
      assertEquals("Android/Fallback/X/FirebaseCore-Android", c.getRequestProperty("X-Client-Version"));
      assertEquals("dWE=", c.getRequestProperty("X-Firebase-Client"));
      // Once the second provider returns a value, adding headers throws
      // UnsupportedOperationException.
      app.components.put(InteropProviders.class, new InteropProviders(() -> null, () -> "check"));
      assertEquals("UnsupportedOperationException:null", thrown(() -> h.addRequestHeaders(c)));
   }

   @Test public void componentKeysAndCollections() throws Exception {
      SharedState container = new SharedState();
      container.source = firebase.AppInstance.initializeApp("d-test");
      app.components.QualifiedKey k = new app.components.QualifiedKey();
      // createComponent returns the same auth instance that getInstance gives for the container's
      // app.
      assertSame(FirebaseAuth.getInstance((n8.g_2) container.source), new TypedHolder(k, k, k, k, k, 0).createComponent(container));
      // createTypedKey keeps the given integer in slotD. The cases below use a key built from
      // j5_2.e, a null integer, and a name containing a space; each throws
      // GeneralSecurityException.
      assertEquals(5, TypedHolder.createTypedKey("t", null, null, new j5_2(), 5).slotD);
      for (Object[] bad : new Object[][]{{"t", j5_2.e, 1}, {"t", new j5_2(), null}, {"a b", new j5_2(), 1}}) {
         try { TypedHolder.createTypedKey((String) bad[0], null, null, (j5_2) bad[1], (Integer) bad[2]); fail(); } catch (GeneralSecurityException e) { seen.add(e.getMessage()); }
      }
      // The third message, for "a b", ends with "position 1", the index of the space.
      assertTrue(String.valueOf(seen.get(2)).endsWith("position 1"));
      // Empty items between commas are dropped, so "a,,b," loads as a then b. A value with no
      // comma, "ab", loads nothing.
      prefs("q").edit().putString("topic_operation_queue", "a,,b,").commit();
      assertEquals(Arrays.asList("a", "b"), new ArrayList<>((ArrayDeque) TypedHolder.loadQueue(prefs("q"), null).slotE));
      prefs("q").edit().putString("topic_operation_queue", "ab").commit();
      assertTrue(((ArrayDeque) TypedHolder.loadQueue(prefs("q"), null).slotE).isEmpty());
      Exception failure = new IllegalStateException();
      // getTaskException returns a failed task's own exception. For a successful task, it wraps a
      // cause whose message is "Unexpected Error".
      assertSame(failure, TypedHolder.getTaskException(Tasks.forException(failure)));
      assertEquals("Unexpected Error", TypedHolder.getTaskException(Tasks.forResult(1)).getCause().getMessage());
   }

   @Test public void eventSchedulerAndStore() {
      app.inject.ValueProvider nil = () -> null;
      // The first provider yields a new DirectExecutor, and the third yields a work-scheduler
      // source. Each get builds a fresh EventScheduler.
      TypedHolder src = new TypedHolder((app.inject.ValueProvider) DirectExecutor::new, nil, (WorkSchedulerSource) () -> (WorkSchedulerSource) () -> null, nil, nil, 0);
      EventScheduler s = (EventScheduler) src.get();
      assertTrue(s.executor instanceof DirectExecutor && s.workScheduler != null);
      assertNotSame(s, src.get());
      Map<String, Object> init = new HashMap<>(Collections.singletonMap("a", 1));
      // The later put of b never shows in the store, so the store does not read through to init.
      TypedHolder store = new TypedHolder(init);
      init.put("b", 2);
      ((Map) store.slotD).put("a", (app.flows.MutableFlow) seen::add);
      // putAndNotify stores each value but notifies only a flow registered under that key. So 5
      // reaches seen, while c, which has no flow, is only stored.
      store.putAndNotify(5, "a");
      store.putAndNotify(6, "c");
      assertEquals("{a=5, c=6}", store.slotB.toString());
      assertEquals(Collections.singletonList(5), seen);
   }

   @Test public void messagingToken() throws Exception {
      AppInstance app = new AppInstance(ctx, new AppOptions("1:42:android:x", null));
      SharedState rpc = new SharedState();
      rpc.source = app;
      // The fake RPC joins sender and app id with a slash, so the token shows what was sent.
      // Sender 42 is the second colon-separated field of the app id.
      rpc.host = b -> { Bundle r = new Bundle(); r.putString("registration_id", b.getString("sender") + "/" + b.getString("appid")); return r; };
      TypedHolder h = new TypedHolder(ctx, app, new app.installations.InstallationsClient("fid"), rpc, new app.config.GmsVersionInfo(ctx));
      // Without the manifest flag the app id is absent, giving "42/null".
      assertEquals("42/null", h.fetchToken().getResult());
      Bundle meta = new Bundle();
      // With the flag enabled and a GMS package of this version installed, fetchToken sends the
      // installation id. It finishes asynchronously, which is why the test polls.
      meta.putBoolean("firebase_messaging_installation_id_enabled", true);
      shadowOf(ctx.getPackageManager()).getInternalMutablePackageInfo(ctx.getPackageName()).applicationInfo.metaData = meta;
      PackageInfo gms = new PackageInfo();
      gms.packageName = "com.google.android.gms";
      gms.versionCode = 261200000;
      shadowOf(ctx.getPackageManager()).installPackage(gms);
      Task t = h.fetchToken();
      while (!t.isComplete()) Thread.sleep(5);
      assertEquals("42/fid", t.getResult());
   }
}
