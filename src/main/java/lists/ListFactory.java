/*
 * listOf returns a fixed-size list backed by the argument array; set works, add throws.
 */
package lists;

import java.util.Arrays;
import java.util.List;

public final class ListFactory {
  private ListFactory() {}

  public static List listOf(Object... items) {
    return Arrays.asList(items);
  }
}
