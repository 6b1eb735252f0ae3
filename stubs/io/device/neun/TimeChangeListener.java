package io.device.neun;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/** Stand-in: the device-discovery SDK's listener of clock changes, after which its cloud tokens would be renewed; this build has none, so it only logs. */
public class TimeChangeListener extends BroadcastReceiver {
    public IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        return filter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log2.debug("TimeChangeListener", "Time changed: " + intent.getAction());
    }
}
