/*
 * Creates one EventDispatcher and, inside the constructor, runs DispatchTask kind 13 on this
 * activity and that dispatcher; field initializers run before the constructor body, so the task
 * sees the dispatcher non-null.
 */
package app.host;

import app.activity.EventDispatcher;
import app.activity.HostComponent;
import app.dispatch.DispatchTask;

/** The activity Android launches to host the plug-ins. */
public class HostActivity extends HostComponent {
  public final EventDispatcher dispatcher = new EventDispatcher();

  public HostActivity() {
    new DispatchTask(13, this, dispatcher).run();
  }
}
