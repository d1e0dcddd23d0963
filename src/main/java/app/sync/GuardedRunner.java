/*
 * Pairs a gate, which starts closed, with a section whose lock guards the work that runs once the
 * gate is open.
 */
package app.sync;

import android.os.ConditionVariable;

/** Opens a gate, then runs work inside a section. */
public final class GuardedRunner {
    public final ConditionVariable gate = new ConditionVariable();
    public final Section section = new Section();
}
