package io.device.neun;

import java.util.HashMap;
import java.util.UUID;

/**
 * Stand-in: the device-discovery SDK's context of the platform that the app runs on: this device
 * (a uuid made once per run, no name, no routes), the package, the registrar and the component
 * registry.
 */
public class AppContext extends ComponentRegistry {
    public static final String DEFAULT_PACKAGE = GenericAndroidPlatform.DEFAULT_PACKAGE;
    private static final AppContext INSTANCE = new AppContext();
    private final Device localDevice;
    private RegistrarService2 registrar;

    private AppContext() {
        localDevice = new Device("", UUID.randomUUID().toString(), 0);
        localDevice.setRoutes(new HashMap<>());
    }

    public static AppContext getInstance() {
        return INSTANCE;
    }

    public static AppContext peekInstance() {
        return INSTANCE;
    }

    /** A copy of this device, so callers can't change it. */
    public Device getLocalDevice(boolean skipCache) {
        return new Device(localDevice);
    }

    public String getLocalDeviceUuid() {
        return localDevice.uuid;
    }

    public boolean isLocalDevice(Device device) {
        return device != null && localDevice.uuid.equals(device.uuid);
    }

    public String getPackageName() {
        return DEFAULT_PACKAGE;
    }

    public String getAppName() {
        return getPackageName();
    }

    /** The registrar of this process, made on first use. */
    public synchronized RegistrarService2 getRegistrar() {
        if (registrar == null) {
            registrar = new RegistrarService2();
        }
        return registrar;
    }
}
