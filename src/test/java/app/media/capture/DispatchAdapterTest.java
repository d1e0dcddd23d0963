/*
 * Builds DispatchAdapter around one target object, plus either an int kind or a second object, and
 * checks what each method call visibly does. The methods exercised are n, e, c, b, d, f, apply,
 * apply_2 and doSend. Callback side effects land in the seen list, so tests can assert both their
 * content and their order. The upload test runs a local JDK HttpServer on a free port and stops it
 * in finally.
 */
package app.media.capture;

import static org.junit.Assert.*;

import android.widget.*;
import app.dispatch.*;
import app.util.*;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.*;
import java.util.zip.GZIPInputStream;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DispatchAdapterTest {
  /**
   * Collects callback results in arrival order. It is an instance field, so each test starts with
   * it empty.
   */
  final List<Object> seen = new ArrayList<>();

  static DispatchAdapter da(Object target, int kind) { return new DispatchAdapter(target, kind); }

  /**
   * Sets the c field, then sets b from a constructor that receives the object itself. Tests read
   * b.value and register listeners on b.
   */
  static d1.i_2 completer() {
    d1.i_2 c = new d1.i_2();
    c.c = new d1.m_2();
    c.b = new d1.l_2(c);
    return c;
  }

  @Test
  public void matchesViewsOfTheTargetClassesInATree() {
    FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
    root.addView(new TextView(root.getContext()));
    // findInViewTree is true only when a view of one of the given classes exists in the tree under
    // the root.
    assertTrue(PluginUtils.findInViewTree(root, da(new Class[] {TextView.class}, 0)));
    assertFalse(PluginUtils.findInViewTree(root, da(new Class[] {ImageView.class}, 0)));
  }

  @Test
  public void keyReplyAnswersHandledAndFalseForNullOrBadJson() throws Exception {
    DispatchAdapter reply = da(new i4.g_2((d3.d_2) seen::add), 0);
    // A boolean handled value is forwarded as is. Both null and a non-boolean value give false
    // without throwing.
    reply.n(new JSONObject("{\"handled\":true}"));
    reply.n(null);
    reply.n(new JSONObject("{\"handled\":\"x\"}"));
    assertEquals(List.of(true, false, false), seen);
  }

  @Test
  public void streamUpdateTagsTheOutputAndCompletesOnTheFirstUpdate() {
    s2_2 out = new s2_2();
    d1.i_2 task = completer();
    // The tag embeds the task's hash code in hex, and the same hash code is stored under the tag's
    // key prefix.
    assertEquals(String.format("androidx.camera.video.VideoCapture.streamUpdate[0x%x]", task.hashCode()), new DispatchAdapter(new r0.o0_2(), out).e(task));
    assertEquals(task.hashCode(), ((g2_2) out.b.g).a.get("androidx.camera.video.VideoCapture.streamUpdate"));
    // The first update completes the task with that value and removes the registered callback.
    out.b.callbacks.get(0).a("update");
    assertTrue(task.b.value == "update" && out.b.callbacks.isEmpty());
  }

  @Test
  public void repeatedShutdownsShareOneRelease() {
    s0_2 repo = new s0_2();
    n.b0_2 camera = new n.b0_2();
    repo.b.put("0", camera);
    v_2 cameraX = new v_2(repo, Runnable::run);
    d1.i_2 first = completer(), second = completer();
    // Both shutdowns finish only when the single camera's closed future completes, and their
    // listeners then run in the order they were added.
    assertEquals("CameraX shutdownInternal", da(cameraX, 0).e(first));
    da(cameraX, 0).e(second);
    first.b.a(() -> seen.add(1), Runnable::run);
    second.b.a(() -> seen.add(2), Runnable::run);
    assertTrue(seen.isEmpty());
    camera.closed.complete();
    assertEquals(List.of(1, 2), seen);
  }

  @Test
  public void imagesGoToTheCountingReaderOrThePipeline() {
    d1_2 image = new d1_2() {};
    g1_2 reader = new g1_2();
    // With kind 12 the reader both counts the image, so c becomes 1, and stores it. With kind 0
    // the owner stores the image.
    da(reader, 12).c(() -> image);
    n.z1_2 owner = new n.z1_2();
    da(owner, 0).c(() -> image);
    assertEquals(List.of(1, image, image), List.of(reader.c, reader.images.get(0), owner.images.get(0)));
  }

  @Test
  public void aMissingImageRetriesWhileRetriesLastThenFailsOnce() {
    z.f_2 tracker = new z.f_2(1, Runnable::run, e -> seen.add("final " + e.getCause().getMessage()));
    z.p_2 pending = new z.p_2(tracker, e -> seen.add(e.a + " " + e.getMessage()), t -> seen.add("retry " + t.a));
    n.z1_2 owner = new n.z1_2();
    owner.a = new z.o_2(7, pending);
    // A null image reports a failure with code 2.
    da(owner, 0).c(() -> null);
    pending.g = false;
    // Once g is cleared, a thrown exception gives one retry callback and then the final handler
    // with the exception's message. The later null image reports only the code-2 failure again, so
    // the final handler runs once.
    da(owner, 0).c(() -> { throw new IllegalStateException("full"); });
    da(owner, 0).c(() -> null);
    assertEquals(List.of("2 Failed to acquire latest image", "retry 0", "final full", "2 Failed to acquire latest image"), seen);
  }

  @Test
  public void functionsPassTheirArgumentOn() {
    // apply hands "in" to the function and returns its result, and apply_2 returns twice its
    // argument, so 4 gives 8.
    assertSame(e0.l_2.c, da((ba.c_2) x -> seen.add(x) ? e0.l_2.c : null, 0).apply("in"));
    assertEquals(8L, da(new y0.w_2() { public Object o(long v) { return v * 2; } }, 0).apply_2(4L));
    assertEquals(List.of("in"), seen);
  }

  @Test
  public void captionsGoToEveryOutputAndSeiKeepsOnlyUserData() {
    List<k3.b_2.Output> outs = List.of((t, d) -> seen.add(t + ":" + Arrays.toString(d)));
    // With kind 7 the whole byte array reaches every output. With kind 0 only two of the input
    // bytes arrive, as the expected strings show.
    da(new r4.c0_2(outs), 7).b(5, new i2.u_2(new byte[] {1, 2}));
    da(new r4.c0_2(outs), 0).b(6, new i2.u_2(new byte[] {5, 1, 9, 4, 2, 7, 8, (byte) 0x80}));
    assertEquals(List.of("5:[1, 2]", "6:[7, 8]"), seen);
  }

  @Test
  public void seekTimeBecomesAClampedSampleIndex() {
    // 500000 × 44100 / 1,000,000 gives the expected 22050. 10,000,000 would give 441000, which
    // comes back clamped to 99999, one below the second constructor argument.
    DispatchAdapter seeker = da(new k3.t_2(44100, 100000), 0);
    assertEquals(List.of(22050L, 99999L), List.of(seeker.d(500000), seeker.d(10000000)));
  }

  /**
   * Three failure cases for f: a constructor that throws, a class that is abstract, and a
   * constructor that is private.
   */
  public static class Boom { public Boom() { throw new IllegalStateException("boom"); } }
  public abstract static class Abstract { public Abstract() {} }
  static class Hidden { private Hidden() {} }

  @Test
  public void objectsAreBuiltByConstructorOrWithoutAndEveryFailureThrows() throws Exception {
    // Kind 9 with a public constructor invokes it. A class target builds an instance without a
    // constructor, which works even for Hidden.
    assertEquals(List.of(new ArrayList<>(), Hidden.class), List.of(da(ArrayList.class.getConstructor(), 9).f(), da(Hidden.class, 0).f().getClass()));
    assertTrue(assertThrows(RuntimeException.class, () -> da(Runnable.class, 0).f()).getMessage().startsWith("Unable to create instance of interface java.lang.Runnable."));
    for (Class<?> c : List.of(Boom.class, Abstract.class, Hidden.class)) {
      // Invoking a throwing, abstract or inaccessible constructor must fail with one of the two
      // messages matched below.
      String message = assertThrows(RuntimeException.class, () -> da(c.getDeclaredConstructor(), 9).f()).getMessage();
      assertTrue(message, message.matches("Failed to invoke constructor .*|Unexpected IllegalAccessException.*"));
    }
  }

  @Test
  public void uploadPostsGzipJsonAndMapsTheAnswer() throws Exception {
    // Port 0 lets the system pick a free port, which is read back through getAddress.
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", x -> {
      // Records the api-key header and the gunzipped body of each request. This shows the upload
      // is gzip-compressed and carries the key, or "null" when none is given.
      seen.add(x.getRequestHeaders().getFirst("X-Goog-Api-Key") + new String(new GZIPInputStream(x.getRequestBody()).readAllBytes()));
      byte[] body = "{\"nextRequestWaitMillis\":\"250\"}".getBytes();
      x.getResponseHeaders().add("Location", "http://localhost/log");
      // /moved answers 302 with a Location header, and every other path answers 200, both with the
      // same body.
      x.sendResponseHeaders(x.getRequestURI().getPath().equals("/moved") ? 302 : 200, body.length);
      x.getResponseBody().write(body);
      x.close();
    });
    server.start();
    String base = "http://127.0.0.1:" + server.getAddress().getPort();
    // Encodes a v5.i_2 as an object with a logRequest key holding its list. No encoder is
    // registered for a plain Object.
    z8.c_2 json = new z8.c_2(Map.<Class<?>, z8.c_2.Encoder>of(v5.i_2.class, (v, w) -> w.f(Map.of("logRequest", ((v5.i_2) v).a))), Map.of(), null, true);
    DispatchAdapter backend = da(new u5.b_2(new na.a0_2(json), 5000), 0);
    try {
      p0_2 ok = backend.doSend(new pa.a_2(new URL(base + "/log"), "key", new v5.i_2(List.of(1, "a"))));
      p0_2 moved = backend.doSend(new pa.a_2(new URL(base + "/moved"), null, new v5.i_2(List.of())));
      // The 200 reply gives no location and a wait of 250. The 302 reply gives the Location header
      // and 0 in its third field.
      assertEquals("200 null 250 302 http://localhost/log 0", ok.a + " " + ok.b + " " + ok.c + " " + moved.a + " " + moved.b + " " + moved.c);
      assertEquals(List.of("key{\"logRequest\":[1,\"a\"]}", "null{\"logRequest\":[]}"), seen);
      // A list containing a plain Object can't be encoded, and doSend answers 400 instead of
      // throwing.
      assertEquals(400, backend.doSend(new pa.a_2(new URL(base), null, new v5.i_2(List.of(new Object())))).a);
    } finally {
      server.stop(0);
    }
    // With the server stopped, the request cannot succeed, and doSend answers 500.
    assertEquals(500, backend.doSend(new pa.a_2(new URL(base), null, new v5.i_2(List.of()))).a);
  }
}
