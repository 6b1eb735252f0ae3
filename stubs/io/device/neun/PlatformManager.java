package io.device.neun;

import android.content.Context;

/** Stand-in: the device-discovery SDK's platform, as GenericAndroidPlatform implements it: this device, the app's context and package, the remote configuration and the platform's features by type. */
public interface PlatformManager extends Metric {
    boolean isLocalDevice(Device device);

    Device getDeviceLinkManagerCopy(boolean includeClientRoute);

    void onReset();

    String getPlaceholderValue();

    Context getContext();

    String getPackageName();

    String getFriendlyName();

    String getUuid();

    String getRemoteConfig();

    <F extends Metric> F getService(Class<F> type);

    <F extends Metric> boolean hasService(Class<F> type);
}
