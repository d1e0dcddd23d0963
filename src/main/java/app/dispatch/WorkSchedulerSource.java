/*
 * A one-method supplier of the scheduler object, returned as Object.
 */
package app.dispatch;

/** Source of the transport work scheduler. */
public interface WorkSchedulerSource {
   Object get();
}
