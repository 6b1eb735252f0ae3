package io.device.neun;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in: the obfuscated helper of the device-discovery SDK's media player files: l = the
 * connection to a device's media player service, t and m = the status callback of this app (none:
 * this build hosts no callback server), o = the devices that have status listeners, y = forget
 * one, k = this app's package.
 */
public final class jmc {
    /** The media player service that a device offers. */
    public static final String PLAYER_SERVICE_ID = "fling.player";
    private static final Map<String, MediaDeviceImpl> LISTENED = new ConcurrentHashMap<>();

    private jmc() {}

    public static RemoteServiceConnection<MediaRpc.MediaService, MediaRpc.MediaServiceClient> l(Device device) {
        Description player = new Description();
        player.sid = PLAYER_SERVICE_ID;
        return new RemoteServiceConnection<>(device, player, new MediaRpc.MediaServiceClient.Factory());
    }

    public static DataExporter t(Device device) {
        return null;
    }

    public static DataExporter m() {
        return null;
    }

    public static Map<String, MediaDeviceImpl> o() {
        return LISTENED;
    }

    public static void y(Device device) {
        LISTENED.remove(device.uuid);
    }

    public static String k() {
        return AppContext.getInstance().getPackageName();
    }
}
