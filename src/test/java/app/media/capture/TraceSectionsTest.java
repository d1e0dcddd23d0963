/*
 * Checks that beginTrace cuts a 130-character name to its first 124 characters plus an ellipsis
 * before opening the section, and that truncateTraceName returns a 124-character name unchanged.
 */
package app.media.capture;

import static org.junit.Assert.*;

import android.os.Trace;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTrace;

@RunWith(RobolectricTestRunner.class)
public class TraceSectionsTest {
  @Test
  public void longNamesAreCutToFitATraceSection() {
    String name = "n".repeat(130);
    TraceSections.beginTrace(name);
    assertEquals(name.substring(0, 124) + "...", ShadowTrace.getCurrentSections().peek());
    Trace.endSection();
    assertEquals(name.substring(0, 124), TraceSections.truncateTraceName(name.substring(0, 124)));
  }
}
