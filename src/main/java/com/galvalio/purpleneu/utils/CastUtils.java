package com.galvalio.purpleneu.utils;

import com.connectsdk.core.AppInfo;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.sessions.LaunchSession;
import com.galvalio.purpleneu.models.CastMediaItemModel;

import java.util.ArrayList;

/**
 * The cast state that the casting dialog, the player and the cast service share: the device cast
 * to, the session it launched and its apps, and the broadcast actions of the cast notification.
 */
public final class CastUtils {
    public static final String NOTIFY_DELETE = "com.galvalio.purpleneu.cast.NOTIFY_DELETE";
    public static final String NOTIFY_PAUSE = "com.galvalio.purpleneu.cast.NOTIFY_PAUSE";
    public static final String NOTIFY_PLAY = "com.galvalio.purpleneu.cast.NOTIFY_PLAY";
    // Tells the cast service the network state (extra "status"; 2 is connected).
    public static final String NET_CONNECTIVITY_LOCAL_CHECK = "com.galvalio.purpleneu.cast.NET_CONNECTIVITY_LOCAL_CHECK";

    // Null while nothing is cast.
    public static ConnectableDevice mCurrentDevice;
    public static LaunchSession launchSession;
    public static ArrayList<AppInfo> appInfoArrayList = new ArrayList<>();
    // The item being cast; null while nothing is.
    public static CastMediaItemModel modelPlay;

    private CastUtils() {
    }
}
