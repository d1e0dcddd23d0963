// Stand-in for the immutable-list factory (obfuscated name): o gives a list of one value.
package r7;

import java.util.Collections;

public final class g0_2 {
  public static Object o(Object value) {
    // Null is accepted here; Guava's ImmutableList.of throws instead.
    return Collections.singletonList(value);
  }
}
