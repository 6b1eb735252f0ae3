package io.device.neun;

import java.util.Map;

/** Stand-in: the device-discovery SDK's check of a filter map: a filter is one-time (refreshed on request) unless it asks to be kept up to date. */
public class FilterChecker {
    public static final String CONTINUOUS_KEY = "continuous";
    public final Map<String, String> filter;

    public FilterChecker(Map<String, String> filter) {
        this.filter = filter;
    }

    public boolean isOneTime() {
        return !"true".equals(filter.get(CONTINUOUS_KEY));
    }
}
