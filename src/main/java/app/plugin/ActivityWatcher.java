/*
 * Ties one activity's lifetime to removing this watcher from the application's activity lifecycle
 * callbacks. The application can report that activity destroyed, or a lifecycle owner can report
 * onDestroy; both paths reach onActivityDestroyed, which unregisters the watcher. Every other
 * callback only rejects a null argument and does nothing else.
 */
package app.plugin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ActivityWatcher
    implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
  public final Activity activity;

  public ActivityWatcher(Activity activity) {
    // getClass() throws NullPointerException on a null activity, so a watcher never holds null.
    activity.getClass();
    this.activity = activity;
  }

  @Override
  public final void onCreate(LifecycleOwner owner) {}

  @Override
  public final void onActivityCreated(Activity activity, Bundle bundle) {
    activity.getClass();
  }

  @Override
  public final void onActivityDestroyed(Activity activity) {
    activity.getClass();
    // The identity comparison ignores the destruction of any other activity, and the application
    // context is cast to Application to reach the unregister call.
    if (this.activity == activity && activity.getApplicationContext() != null) {
      Context applicationContext = activity.getApplicationContext();
      applicationContext.getClass();
      ((Application) applicationContext).unregisterActivityLifecycleCallbacks(this);
    }
  }

  @Override
  public final void onActivityPaused(Activity activity) {
    activity.getClass();
  }

  @Override
  public final void onActivityResumed(Activity activity) {
    activity.getClass();
  }

  @Override
  public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    activity.getClass();
    bundle.getClass();
  }

  @Override
  public final void onActivityStarted(Activity activity) {
    activity.getClass();
  }

  @Override
  public final void onActivityStopped(Activity activity) {
    activity.getClass();
  }

  @Override
  public final void onDestroy(LifecycleOwner owner) {
    // Passes the stored activity, so this lifecycle path unregisters just as the application
    // callback would.
    onActivityDestroyed(this.activity);
  }

  @Override
  public final void onPause(LifecycleOwner owner) {}

  @Override
  public final void onResume(LifecycleOwner owner) {}

  @Override
  public final void onStart(LifecycleOwner owner) {}

  @Override
  public final void onStop(LifecycleOwner owner) {
    this.activity.getClass();
  }
}
