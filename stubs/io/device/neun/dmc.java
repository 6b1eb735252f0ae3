package io.device.neun;

/** Stand-in: the obfuscated helper of the device-discovery SDK's discovery and media files: H = this device's uuid, Y = whether a text is empty. */
public final class dmc {
    private dmc() {}

    public static String H() {
        return WhisperLinkUtil.getLocalDeviceUuid();
    }

    public static boolean Y(String text) {
        return StringUtils4.isEmpty(text);
    }
}
