/*
 * Exercises ErrorHelpers, whose int kind passed to the constructor picks what invoke does with its
 * event. The setup links a sink, a renderer and a listener list, so reports from each kind land in
 * seen through send. Other tests call the static throw helpers, the view-tree focus lookup, the
 * function and extractor factories, and the SoC manufacturer getter directly.
 */
package app.media.capture;

import static app.media.capture.ErrorHelpers.*;
import static org.junit.Assert.*;

import android.media.*;
import android.os.*;
import android.widget.*;
import app.util.PluginUtils;
import java.util.*;
import org.junit.*;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ErrorHelpersTest {
  /**
   * Each report is stored as its id, followed by either the long array's contents or the word
   * config, in arrival order.
   */
  final List<Object> seen = new ArrayList<>();
  final o2.g0_2 sink = new o2.g0_2();
  final o2.i0_2 renderer = new o2.i0_2();
  /**
   * The sink's current track. Tests also send a fresh object with an equal Id to show that such an
   * object is not treated as current.
   */
  final o2.d0_2 current = new o2.d0_2(sink, new o2.d0_2.Id(3));

  @Before
  public void player() {
    // Builds the chain from renderer down to the listener list that feeds seen. Its handler uses
    // the main looper, so reports only arrive after that looper is idled.
    renderer.c1 = new i3.g0_2();
    renderer.c1.a = new Handler(Looper.getMainLooper());
    renderer.c1.b = new m2.x_2();
    renderer.c1.b.a = new m2.d0_2();
    renderer.c1.b.a.n_3.listeners.add((id, e) -> seen.add(id + " " + (e instanceof long[] ? Arrays.toString((long[]) e) : "config")));
    sink.n_3 = new a4.f_2(renderer, 0);
    sink.j = current;
    sink.t = new o2.y_2(new AudioTrack(AudioManager.STREAM_MUSIC, 44100, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT, 4096, AudioTrack.MODE_STREAM));
    sink.W = SystemClock.elapsedRealtime();
  }

  /**
   * Runs one kind against one event, then drains the main looper so anything posted to the
   * listener handler is delivered before the caller asserts.
   */
  void send(int kind, Object event) {
    new ErrorHelpers(kind).invoke(event);
    ShadowLooper.idleMainLooper();
  }

  @Test
  public void focusedViewIsFoundInTheTree() {
    LinearLayout root = new LinearLayout(RuntimeEnvironment.getApplication());
    EditText field = new EditText(root.getContext());
    root.addView(field);
    // The lookup matches nothing until the field holds focus; after requestFocus the same
    // predicate finds it.
    assertFalse(PluginUtils.findInViewTree(root, new ErrorHelpers(0)));
    field.requestFocus();
    assertTrue(PluginUtils.findInViewTree(root, new ErrorHelpers(0)));
  }

  @Test
  public void functionsAndExtractorFactoriesFollowTheKind() {
    assertEquals(List.of("v"), new ErrorHelpers(12).apply_2(new d3.i_2("v")));
    assertSame(q0.f_2.b, new ErrorHelpers(new c9.i_2()).apply_2(null));
    assertNull(new ErrorHelpers(0).apply_2("v"));
    assertTrue(new ErrorHelpers(13).d()[0] instanceof p3.c_2 && new ErrorHelpers(0).d()[0] instanceof q3.b_2);
  }

  @Test
  public void underrunIsReportedOnlyForTheCurrentTrack() {
    sink.p = new o2.e0_2(4, new o2.e0_2.Buffer(4096));
    send(5, current);
    // Same Id but a different object, so no entry is expected from this call.
    send(5, new o2.d0_2(sink, new o2.d0_2.Id(3)));
    // A negative first argument still produces a report, carrying the buffer length 100 and a
    // different second value.
    sink.p = new o2.e0_2(-1, new o2.e0_2.Buffer(100));
    send(5, current);
    // The 23 equals the whole milliseconds in 4096 bytes of this track's format: 4096 / 4 bytes
    // per stereo 16-bit frame gives 1024 frames, and 1024 / 44100 Hz is about 23.2 ms.
    assertEquals(List.of("1011 [4096, 23, 0]", "1011 [100, -9223372036854775807, 0]"), seen);
  }

  @Test
  public void trackReleaseCountsDownEvenWithoutAListener() {
    // c0_3 is static and shared across tests, so the check is relative to its value at the start.
    int before = o2.g0_2.c0_3.get();
    send(6, current);
    // With no listener the counter still drops by one, but the second call adds nothing to seen.
    sink.n_3 = null;
    send(6, current);
    assertEquals(before - 2, o2.g0_2.c0_3.get());
    assertEquals(List.of("1032 config"), seen);
  }

  @Test
  public void wakeupAndDrainApplyToTheCurrentTrack() {
    renderer.c0_3 = () -> seen.add("wake");
    send(7, current);
    // With O set, the second kind-7 call does not wake the renderer, so seen holds a single wake.
    sink.O = true;
    send(7, current);
    // A non-current track leaves N unset; only the current track sets it.
    send(8, new o2.d0_2(sink, new o2.d0_2.Id(3)));
    assertFalse(sink.N);
    send(8, current);
    assertTrue(sink.N);
    assertEquals(List.of("wake"), seen);
  }

  @Test
  public void otherKindsNeedTheRendererOutputsSink() {
    renderer.L = new f3.r_2();
    renderer.L.f = "sink";
    send(0, new o2.c0_2(sink));
    // With f null, kind 0 throws instead of skipping the event.
    renderer.L.f = null;
    assertThrows(NullPointerException.class, () -> send(0, new o2.c0_2(sink)));
  }

  /**
   * Drops the first 10 characters, the java.lang. prefix, so expected strings name just the class
   * and message.
   */
  static String thrown(ThrowingRunnable r) { return assertThrows(Throwable.class, r).toString().substring(10); }

  @Test
  public void throwHelpersAlwaysThrowWithTheTextInOrder() {
    // throwAssertionFormat, throwIllegalArgument and both With helpers put their later argument
    // first, so ("t", "c") reads ct. throwAssertionPair keeps argument order, and throwWrapped
    // wraps the Error in an IllegalStateException.
    assertEquals(List.of("IllegalStateException: java.lang.Error: x", "AssertionError: fm", "AssertionError: m",
        "AssertionError: mtc", "AssertionError: ct", "NullPointerException: m", "IllegalArgumentException: bad: x",
        "IndexOutOfBoundsException: i", "IllegalStateException: s", "IllegalStateException: ct"),
        List.of(thrown(() -> throwWrapped(new Error("x"))), thrown(() -> throwAssertionFormat("m", "f")),
            thrown(() -> throwAssertion("m")), thrown(() -> throwAssertionPair("m", "t", "c")),
            thrown(() -> throwAssertionWith("t", "c")), thrown(() -> throwNullPointer("m")),
            thrown(() -> throwIllegalArgument("x", "bad: ")), thrown(() -> throwIndexOutOfBounds("i")),
            thrown(() -> throwIllegalState("s")), thrown(() -> throwIllegalStateWith("t", "c"))));
  }

  @Test
  public void socManufacturerComesFromTheBuild() {
    // The shadow sets the build value that the getter must return unchanged.
    ShadowBuild.setSystemOnChipManufacturer("Acme");
    assertEquals("Acme", ErrorHelpers.getSocManufacturer());
  }
}
