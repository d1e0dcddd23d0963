/*
 * Covers SaveFileCoroutine's four kinds. Kind 0 is the save path, driven through
 * FilePickerDelegate: it writes the picked document on a worker thread and answers on the main
 * thread. Kinds 1 to 3 are invoked directly as checks or an edit over data objects. answers
 * records each reply, and statuses records the delegate's status flags in order.
 */
package app.plugin;

import static android.provider.DocumentsContract.buildDocumentUri;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import p1.u0_2;

@RunWith(RobolectricTestRunner.class)
public class SaveFileCoroutineTest {
  static final Uri DOC = Uri.parse("content://docs/1");
  final List<Object> answers = new ArrayList<>();
  final List<Object> statuses = new ArrayList<>();
  final ya.p_2 result =
      new ya.p_2() {
        public void a() {}
        public void b(String code, String message, Object details) { answer(code + ": " + message); }
        public void c(Object value) { answer(value); }
      };

  /**
   * Stores off main in place of the value when a reply arrives on another thread.
   */
  void answer(Object value) {
    answers.add(Looper.myLooper() == Looper.getMainLooper() ? value : "off main");
  }

  // The delegate writes on a worker thread, as its coroutine would; a null doc is a cancelled pick.
  void save(Uri doc, OutputStream target) throws Exception {
    // A single worker lets shutdown and awaitTermination wait for the write, and the main looper
    // is idled afterwards to deliver the reply.
    ExecutorService io = Executors.newSingleThreadExecutor();
    FilePickerDelegate delegate = new FilePickerDelegate(Robolectric.buildActivity(Activity.class).get(), io);
    delegate.statusListener = statuses::add;
    // The shadow resolver hands out target when the delegate opens an output stream for doc.
    shadowOf(delegate.context.getContentResolver()).registerOutputStream(doc, target);
    delegate.saveFile("a.txt", "text/plain", "hi".getBytes(), result);
    // Completes the pick right after saveFile starts it, using the request code the delegate
    // expects.
    delegate.onActivityResult(FilePickerDelegate.SAVE_FILE_CODE, Activity.RESULT_OK, new Intent().setData(doc));
    io.shutdown();
    assertTrue(io.awaitTermination(5, TimeUnit.SECONDS));
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void kind0WritesTheBytesAndAnswersTheSavedPathOnTheMainThread() throws Exception {
    List<Object> paths = new ArrayList<>();
    for (String dir : List.of("Download", "Documents/bills")) {
      File file = new File(Environment.getExternalStorageDirectory(), dir + "/a.txt");
      file.getParentFile().mkdirs();
      // Document URIs on primary external storage are answered with the matching file path; other
      // URIs are answered with their string form.
      save(buildDocumentUri("com.android.externalstorage.documents", "primary:" + dir + "/a.txt"),
          new FileOutputStream(file));
      assertEquals("hi", Files.readString(file.toPath()));
      paths.add(file.getPath());
    }
    save(DOC, new ByteArrayOutputStream());
    save(null, null);
    assertEquals(Arrays.asList(paths.get(0), paths.get(1), DOC.toString(), null), answers);
    // Each of the three saves adds true and then false, and the cancelled pick adds only false.
    assertEquals(List.of(true, false, true, false, true, false, false), statuses);
  }

  @Test
  public void kind0AnswersAWriteFailureAsAnError() throws Exception {
    // Every write throws, so the reply is an error built from the prefix and the IOException
    // message, still bracketed by true and false statuses.
    save(DOC, new OutputStream() { public void write(int b) throws IOException { throw new IOException("disk full"); } });
    assertEquals(List.of("Error while saving file: disk full"), answers);
    assertEquals(List.of(true, false), statuses);
  }

  @Test
  public void kind1AcceptsOnlyADataStateNoNewerThanTheArgument() {
    // Kind 1 accepts a p1.c_2 whose number is no greater than 2, so 2 passes and 3 fails. A u0_2
    // is rejected even when its number is lower.
    SaveFileCoroutine check = new SaveFileCoroutine(new u0_2(2), null, 1);
    assertEquals(true, check.invoke(new p1.c_2(2), null));
    assertEquals(false, check.invoke(new p1.c_2(3), null));
    assertEquals(false, check.invoke(new u0_2(1), null));
  }

  /**
   * Builds a preferences object that maps each given name to the value 1.
   */
  static t1.b_2 prefs(String... names) {
    Map<t1.d_2, Object> map = new HashMap<>();
    for (String name : names) map.put(new t1.d_2(name), 1);
    return new t1.b_2(map);
  }

  static Object kind2(Set<String> keys) {
    return new SaveFileCoroutine(keys, null, 2).invoke(prefs("x", "y"), null);
  }

  @Test
  public void kind2NeedsMigrationForTheSentinelOrAMissingKey() {
    // The sentinel set asks for migration. Otherwise migration is needed only when some key is
    // missing from x and y, and an empty set needs none.
    assertEquals(true, kind2(s1.j_2.a));
    assertEquals(true, kind2(Set.of("x", "z")));
    assertEquals(false, kind2(Set.of("x")));
    assertEquals(false, kind2(Set.of()));
  }

  @Test
  public void kind3AppliesTheEditAndReturnsUnit() {
    List<Object> edited = new ArrayList<>();
    t1.b_2 prefs = prefs();
    // Kind 3 passes the preferences to the edit function once and returns Unit, not the function's
    // own result.
    assertSame(kotlin.Unit.INSTANCE, new SaveFileCoroutine((kotlin.jvm.functions.Function1<Object, Object>) edited::add, null, 3).invoke(prefs, null));
    assertEquals(List.of(prefs), edited);
  }
}
