/*
 * Turns activity lifecycle callbacks into events for registered observers. onCreate dispatches
 * ON_CREATE after the platform call, and onDestroy dispatches ON_DESTROY before it. handleEvent is
 * the matching observer logic: it binds an EventDispatcher to the host between those two events.
 */
package app.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** An activity that reports its lifecycle events to observers. */
public class HostComponent extends Activity {
  public final Observers lifecycle = new Observers();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    lifecycle.dispatch(this, Lifecycle.Event.ON_CREATE);
  }

  @Override
  protected void onDestroy() {
    // Dispatching before super.onDestroy means observers run while the activity has not yet been
    // torn down.
    lifecycle.dispatch(this, Lifecycle.Event.ON_DESTROY);
    super.onDestroy();
  }

  /** Binds the dispatcher to the host once it is created, and unbinds it when it is destroyed. */
  public static void handleEvent(EventDispatcher dispatcher, HostComponent host, Object source, Lifecycle.Event event) {
    // ON_CREATE binds and ON_DESTROY clears; every other event leaves the binding unchanged.
    if (event == Lifecycle.Event.ON_CREATE) {
      dispatcher.host = host;
    } else if (event == Lifecycle.Event.ON_DESTROY) {
      dispatcher.host = null;
    }
  }

  /** The lifecycle observers of one host. */
  public static final class Observers {
    /**
     * Copy-on-write: dispatch iterates a snapshot, so an observer added during a dispatch is first
     * called on the next event.
     */
    private final List<androidx.lifecycle.r_2> observers = new CopyOnWriteArrayList<>();

    public void addObserver(androidx.lifecycle.r_2 observer) {
      observers.add(observer);
    }

    void dispatch(Object source, Lifecycle.Event event) {
      for (androidx.lifecycle.r_2 observer : observers) {
        observer.a(source, event);
      }
    }
  }
}
