/*
 * Extends Metric with setting a preference from a string and reading preferences back as
 * AccountInfo.
 */
package io.device.neun;

public interface SettingsView extends Metric {

    void setPreference(String preference) throws IllegalArgumentException;

    AccountInfo getPreferences();

}
