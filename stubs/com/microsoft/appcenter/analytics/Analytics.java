package com.microsoft.appcenter.analytics;

import java.util.Map;

/**
 * Stand-in for App Center Analytics, a cloud analytics service that no registry serves and that is
 * not rebuilt here: events stay on the device, so trackEvent sends nothing.
 */
public final class Analytics {
    private Analytics() {}

    public static void trackEvent(String name, Map<String, String> properties) {
    }
}
