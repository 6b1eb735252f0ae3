package io.device.neun;

/** Stand-in: the device-discovery SDK's builder of device filters; a Request filters by service id only (any device, local and cloud ones). */
public final class DeviceFilterBuilder {
    private DeviceFilterBuilder() {}

    /** A filter by service id alone. */
    public static class Request extends DeviceFilter {
        public Request(String sid) {
            super(sid, null);
        }
    }
}
