/*
 * Live data that observes its sources only while it is active: onActive passes each entry's
 * observer to its source's f method, and onInactive removes that observer from the source with
 * removeObserver. Entries are walked from sources.head along next, with the source as key and the
 * observer as value.
 */
package app.livedata;

import app.collections.LinkedEntry;
import app.collections.LinkedMap;

/** Live data that takes its value from the sources added to it; sources are observed only while it is active. */
public class MediatorData extends androidx.lifecycle.c0_2 {
  public final LinkedMap sources = new LinkedMap();

  @Override
  protected void onActive() {
    for (LinkedEntry entry = sources.head; entry != null; entry = entry.next) {
      ((androidx.lifecycle.c0_2) entry.key).f((androidx.lifecycle.b0_2) entry.value);
    }
  }

  @Override
  protected void onInactive() {
    for (LinkedEntry entry = sources.head; entry != null; entry = entry.next) {
      ((androidx.lifecycle.c0_2) entry.key).removeObserver((androidx.lifecycle.b0_2) entry.value);
    }
  }
}
