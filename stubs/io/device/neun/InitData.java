package io.device.neun;

import android.content.Context;

/** Stand-in: the device-discovery SDK's data that its platform is initialized with: the app's context. */
public class InitData {
    public final Context context;

    public InitData(Context context) {
        this.context = context;
    }
}
