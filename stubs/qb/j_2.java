// Stand-in for the collections helper giving an initial list capacity (obfuscated name).
package qb;

import java.util.Collection;

public final class j_2 {
  public static int T(Iterable<?> items) {
    return items instanceof Collection ? ((Collection<?>) items).size() : 10;
  }
}
