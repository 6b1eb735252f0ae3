package io.device.neun;

import android.content.ContentResolver;
import android.provider.Settings;

/** Stand-in: an unidentified device-signals library's reader of the system's secure settings through a ContentResolver. */
public final class ContentResolverReader {
    public final ContentResolver resolver;

    public ContentResolverReader(ContentResolver resolver) {
        this.resolver = resolver;
    }

    /** The setting's value, or null when it is unset. */
    public String read(String name) {
        return Settings.Secure.getString(resolver, name);
    }
}
