package io.device.neun;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;

/** Stand-in: the device-discovery SDK's listener of connectivity changes, which has the platform add this device's routes on the channels available now. */
public class NetworkStateChangeListener extends NetworkChangeReceiver {
    public final GenericAndroidPlatform platform;

    public NetworkStateChangeListener(Context context, Handler handler, GenericAndroidPlatform platform) {
        this.platform = platform;
    }

    @Override
    public IntentFilter getIntentFilter() {
        return new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        platform.addExternalRoutes();
    }
}
