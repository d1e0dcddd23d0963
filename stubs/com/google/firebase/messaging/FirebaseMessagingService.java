// Stand-in for the messaging SDK's service base class (obfuscated member name).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    private int runningTasks;
    private int lastStartId;

    @Override
    public synchronized int onStartCommand(Intent intent, int flags, int startId) {
        lastStartId = startId;
        // The intent goes unhandled; the SDK's service processes it in the background.
        runningTasks++;
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Handling of intent is finished; the service stops once no intent is left. */
    public synchronized void a(Intent intent) {
        if (--runningTasks == 0) {
            stopSelfResult(lastStartId);
        }
    }
}
