/*
 * Reports a login event with a shared set of app and device properties. trackLogin fills a string
 * map with the login type and, through putCommonProperties, the configured fields. It then sends
 * the map as a LOGIN event to EventReporter when that reporter is enabled, and to App Center
 * Analytics when analyticsEnabled is true.
 */
package io.device.neun;

import android.app.Application;

import com.microsoft.appcenter.analytics.Analytics;

import java.util.HashMap;

public final class LoginAnalytics {
    public Application application;
    public String appName;
    public String versionName;
    public String versionCode;
    public String packageName;

    public String deviceType;

    public String language;

    /**
     * The constructor leaves this false, so App Center receives nothing until a caller sets it.
     */
    public boolean analyticsEnabled;
    public boolean userConsent;
    public LoginAnalytics() {
        this.appName = "Purple";
        this.versionName = "00.00";
        this.versionCode = "00";
        this.packageName = "com.example.Purple";
        this.deviceType = "TV";
        this.language = "English";
        this.userConsent = true;
    }

    public final void trackLogin(String loginType) {
            HashMap properties = new HashMap<String, String>();
            // A null login type leaves TYPE out of the map rather than storing null.
            if (loginType != null) {
               properties.put("TYPE", loginType);
            }

            this.putCommonProperties(properties);

            if (EventReporter.getInstance().isEnabled()) {
                EventReporter.shared.client.getTracker().trackEvent("LOGIN", properties);
            }
            if (analyticsEnabled) {
                Analytics.trackEvent("LOGIN", properties);
            }
    }

    public final void putCommonProperties(HashMap<String, String> properties) {
        properties.put("DEVICE_TYPE", this.deviceType);
        properties.put("LANGUAGE", this.language);
        properties.put("PACKAGE", this.packageName);
        // Reported as "versionName(versionCode)"
        StringBuilder version = (new StringBuilder()).append(this.versionName).append('(');
        // With the constructor defaults, versionName 00.00 and versionCode 00 give 00.00(00).
        properties.put("VERSION_NAME", version.append(this.versionCode).append(')').toString());
        properties.put("NAME", this.appName);
        properties.put("USER_CONSENT", this.userConsent ? "true" : "false");
    }

}
