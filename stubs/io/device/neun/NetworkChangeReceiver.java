package io.device.neun;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

/** Stand-in: the device-discovery SDK's receiver of network changes, with the filter it registers with. */
public abstract class NetworkChangeReceiver extends BroadcastReceiver {
    public abstract IntentFilter getIntentFilter();
}
