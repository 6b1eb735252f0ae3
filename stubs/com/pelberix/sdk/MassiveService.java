package com.pelberix.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the Massive SDK's background service (see MassiveClient): the SDK's own service
 * helper starts it and checks whether it runs. It shares nothing and opens no connection.
 */
public class MassiveService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }
}
