package io.device.neun;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import androidx.annotation.Nullable;

/**
 * Caches {@code byte[]} for URIs. Holds at most the given number of entries and drops the
 * earliest inserted one when that limit is exceeded.
 */
public final class UriBytesCache {

  public final LinkedHashMap<Uri, byte[]> cache;

  public UriBytesCache(final int maxCachedIcons) {
    cache =
        new LinkedHashMap<Uri, byte[]>(maxCachedIcons + 1, 1, false) {
          @Override
          public boolean removeEldestEntry(Map.Entry<Uri, byte[]> eldest) {
            return size() > maxCachedIcons;
          }
        };
  }

  public boolean contains(Uri iconsUri) {
    Objects.requireNonNull(iconsUri);
    return cache.containsKey(iconsUri);
  }

  @Nullable
  public byte[] get(@Nullable Uri iconUri) {
    // Only get tolerates a null key, returning null; the other methods throw NullPointerException.
    if (iconUri == null) {
      return null;
    }
    return cache.get(iconUri);
  }

  @Nullable
  public byte[] put(Uri iconUri, byte[] byteArray) {
    Objects.requireNonNull(iconUri);
    Objects.requireNonNull(byteArray);
    return cache.put(iconUri, byteArray);
  }

  @Nullable
  public byte[] remove(Uri iconUri) {
    Objects.requireNonNull(iconUri);
    return cache.remove(iconUri);
  }
}
