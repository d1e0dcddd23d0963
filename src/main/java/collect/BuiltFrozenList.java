/*
 * Array-backed FrozenList. Inherited add and set throw UnsupportedOperationException, and an index
 * past size throws ArrayIndexOutOfBoundsException.
 */
package collect;

public final class BuiltFrozenList extends FrozenList {
  private final Object[] items;

  BuiltFrozenList(Object[] items) {
    this.items = items;
  }

  @Override
  public Object get(int index) {
    return items[index];
  }

  @Override
  public int size() {
    return items.length;
  }
}
