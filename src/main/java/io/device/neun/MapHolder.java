/*
 * Wraps a map from Integer keys to MapValue entries and rejects a null map when it is built. The
 * map is kept by reference, not copied.
 */
package io.device.neun;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.NonNull;

public final class MapHolder {
    @NonNull
    public final Map<Integer, MapValue> map;

    public MapHolder(@NonNull Map<Integer, MapValue> map) {
        // Fails at construction rather than on a later read if a null map is passed.
        Intrinsics.checkNotNullParameter(map, "map");
        this.map = map;
    }

    @NonNull
    public final Map<Integer, MapValue> getMap() {
        return this.map;
    }
}
