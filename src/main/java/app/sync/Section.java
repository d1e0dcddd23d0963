/*
 * Counts entries into a critical section guarded by lock.
 */
package app.sync;

/** A critical section, entered under lock; counts its entries. */
public final class Section {
    public final Object lock = new Object();
    public int entries;

    public void enter() {
        // Takes no lock itself; callers must hold lock, or concurrent entries may be lost.
        entries++;
    }
}
