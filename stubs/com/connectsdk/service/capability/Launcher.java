package com.connectsdk.service.capability;

import com.connectsdk.core.AppInfo;
import com.connectsdk.service.capability.listeners.ResponseListener;

import java.util.List;

/**
 * Stand-in for Connect SDK's Launcher capability (served by no registry): the apps of a cast
 * device. Casting is not rebuilt here: no device offers it.
 */
public interface Launcher {
    void getAppList(AppListListener listener);

    interface AppListListener extends ResponseListener<List<AppInfo>> {
    }
}
