/*
 * Sentinel states compared by identity: ACTIVE and completingWaitingChildren are distinct new
 * Object instances, and unboxState returns any state unchanged.
 */
package app.jobs;

public final class JobStates {
    private JobStates() {}

    /** State of a job that has not completed yet. */
    public static final Object ACTIVE = new Object();
    /** Returned while a completing job still waits for its children. */
    public static final Object completingWaitingChildren = new Object();

    /** Final states are stored as given, so unboxing hands them back unchanged. */
    public static Object unboxState(Object state) {
        return state;
    }
}
