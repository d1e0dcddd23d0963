/*
 * Collects event-context fields for build and runs a follow-up step on success.
 */
package app.dispatch3;

import app.events.Priority;
import app.transport.EventContext;

/**
 * Two roles. As EventContext's builder it collects backend name, priority and extras and changes
 * itself in place. As the secure-storage init handler, onSuccess continues with the next step.
 */
public final class SwitchingHandler {
   public String backendName;
   public Priority priority;
   public String extras;
   /** What runs once storage init succeeded. */
   public Runnable next;

   public SwitchingHandler setBackendName(String backendName) {
      this.backendName = backendName;
      // Returns this so setters can chain; each setter changes this object, not a copy.
      return this;
   }

   public EventContext build() {
      // Passes the current field values, so later changes affect only later builds.
      return new EventContext(backendName, priority, extras);
   }

   public void onSuccess(Object result) {
      // The result is ignored; when next is not set, success does nothing.
      if (next != null) {
         next.run();
      }
   }
}
