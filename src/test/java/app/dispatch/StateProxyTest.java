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
    OptionStore store = new OptionStore(Map.of(OutputOptions.COUNT_OPTION, 3));
    StateProxy proxy = new StateProxy(store);
    assertEquals(3, proxy.getCount());
    assertSame(store, proxy.getSource());
  }

  @Test
  public void missingOrMistypedCountFails() {
    assertThrows(IllegalArgumentException.class, () -> proxy(Map.of()).getCount());
    assertThrows(ClassCastException.class, () -> proxy(Map.of(OutputOptions.COUNT_OPTION, "3")).getCount());
  }
}
