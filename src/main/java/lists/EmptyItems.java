/*
 * Shared immutable empty list; adding to it throws UnsupportedOperationException.
 */
package lists;

import java.util.Collections;
import java.util.List;

public final class EmptyItems {
  public static final List<Object> INSTANCE = Collections.emptyList();

  private EmptyItems() {}
}
