package io.device.neun;

/** Stand-in: the device-discovery SDK's processor of a hosted service as a data provider: whether it provides data, and the file behind a data key (none unless a provider says). */
public interface DataProcessor {
    default boolean isDataProvider() {
        return false;
    }

    default String getFilePath(String key) {
        return null;
    }
}
