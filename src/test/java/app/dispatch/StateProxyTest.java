/*
 * Checks that StateProxy reads its count from an OptionStore over the given map. A missing count
 * option fails with IllegalArgumentException, and a non-integer value such as "3" fails with
 * ClassCastException.
 */
package app.dispatch;

import static org.junit.Assert.*;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StateProxyTest {
  private static StateProxy proxy(Map<?, ?> options) {
    return new StateProxy(new OptionStore(options));
  }

  @Test
  public void countIsReadFromTheOptions() {
    assertEquals(3, proxy(Map.of(OutputOptions.COUNT_OPTION, 3)).getCount());
  }

  @Test
  public void missingOrMistypedCountFails() {
    assertThrows(IllegalArgumentException.class, () -> proxy(Map.of()).getCount());
    assertThrows(ClassCastException.class, () -> proxy(Map.of(OutputOptions.COUNT_OPTION, "3")).getCount());
  }
}
