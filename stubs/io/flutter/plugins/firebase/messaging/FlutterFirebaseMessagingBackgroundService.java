// Stand-in for the messaging plug-in's background service and its executor (obfuscated member).
package io.flutter.plugins.firebase.messaging;

import android.content.Intent;

import java.util.concurrent.CountDownLatch;

public class FlutterFirebaseMessagingBackgroundService {
  public static final Executor C = new Executor();

  /** Hands messages to the background handler; the engine that would run it is not here. */
  public static final class Executor {
    /**
     * Releases the latch at once, with no Dart handler run.
     */
    public void n(Intent intent, CountDownLatch latch) {
      latch.countDown();
    }
  }
}
