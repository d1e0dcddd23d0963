/*
 * Checks that ActivityWatcher unregisters from the application's lifecycle callbacks when its own
 * activity is destroyed, whether through the lifecycle callback or through a direct onDestroy
 * call. The custom App logs every unregistered callback, so tests can see which callback was
 * removed and how many times.
 */
package app.plugin;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Application;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = ActivityWatcherTest.App.class)
public class ActivityWatcherTest {
  /**
   * Set as the test application, so every activity built in these tests shares this instance and
   * its removal log.
   */
  public static class App extends Application {
    final List<Object> removed = new ArrayList<>();

    @Override
    public void unregisterActivityLifecycleCallbacks(ActivityLifecycleCallbacks callback) {
      removed.add(callback);
      super.unregisterActivityLifecycleCallbacks(callback);
    }
  }

  @Test
  public void unregistersWhenItsOwnActivityIsDestroyed() {
    ActivityController<Activity> watched = Robolectric.buildActivity(Activity.class).create();
    App app = (App) watched.get().getApplication();
    ActivityWatcher watcher = new ActivityWatcher(watched.get());
    app.registerActivityLifecycleCallbacks(watcher);
    // Destroying a different activity must leave the watcher registered.
    Robolectric.buildActivity(Activity.class).create().destroy();
    assertTrue(app.removed.isEmpty());
    watched.destroy();
    assertEquals(List.of(watcher), app.removed);
  }

  @Test
  public void lifecycleOnDestroyUnregistersToo() {
    Activity activity = Robolectric.buildActivity(Activity.class).create().get();
    ActivityWatcher watcher = new ActivityWatcher(activity);
    // Calling onDestroy with a null argument still unregisters the watcher exactly once.
    watcher.onDestroy(null);
    assertEquals(List.of(watcher), ((App) activity.getApplication()).removed);
  }
}
