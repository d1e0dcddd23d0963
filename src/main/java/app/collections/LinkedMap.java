package app.collections;

/** A map kept in insertion order as a doubly linked list of entries. */
public final class LinkedMap {
  public LinkedEntry head;
  public LinkedEntry tail;
  public int size;

  /** Returns the entry for key, or null when there is none. */
  public LinkedEntry getEntry(Object key) {
    for (LinkedEntry entry = head; entry != null; entry = entry.next) {
      if (entry.key.equals(key)) {
        return entry;
      }
    }
    return null;
  }
}
