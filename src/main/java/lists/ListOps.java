/*
 * toList copies any Iterable into a new mutable ArrayList in iteration order; a null argument
 * throws NullPointerException.
 */
package lists;

import java.util.ArrayList;
import java.util.List;

public final class ListOps {
  private ListOps() {}

  public static List toList(Iterable items) {
    List copy = new ArrayList();
    for (Object item : items) {
      copy.add(item);
    }
    return copy;
  }
}
