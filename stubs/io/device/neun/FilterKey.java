package io.device.neun;

/** Stand-in: the device-discovery SDK's key of a service filter: its name, and how its values go into the filter map (comma-separated). */
public class FilterKey {
    public final String name;

    public FilterKey(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String encodeValues(Iterable<?> values) {
        return android.text.TextUtils.join(",", values);
    }
}
