// Stand-in for the camera library's quirk set (obfuscated name); with a kind it is also a callback.
package n9;

import java.util.ArrayList;
import java.util.List;

public class c_2 implements Runnable {
  private final List<?> quirks;
  private final kotlin.jvm.functions.Function0 action;

  public c_2(List<?> quirks) {
    this.quirks = quirks;
    this.action = null;
  }

  public c_2(kotlin.jvm.functions.Function0 action, int kind) {
    this.quirks = null;
    this.action = action;
  }

  /** The quirks of type quirkClass. */
  public List h(Class<?> quirkClass) {
    List found = new ArrayList();
    for (Object quirk : quirks) {
      if (quirkClass.isInstance(quirk)) {
        found.add(quirk);
      }
    }
    return found;
  }

  @Override
  public void run() {
    action.invoke();
  }
}
