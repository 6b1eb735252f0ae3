package io.device.neun;

public final class SharedInstance {
    /**
     * Shared instance; the class declares no fields or methods.
     */
    public static final SharedInstance INSTANCE = new SharedInstance();
}
