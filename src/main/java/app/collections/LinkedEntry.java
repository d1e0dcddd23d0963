package app.collections;

/** An entry of a {@link LinkedMap}. */
public final class LinkedEntry {
  public final Object key;
  public final Object value;
  public LinkedEntry next;
  public LinkedEntry previous;

  public LinkedEntry(Object key, Object value) {
    this.key = key;
    this.value = value;
  }
}
