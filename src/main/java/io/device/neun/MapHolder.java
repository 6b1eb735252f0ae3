package io.device.neun;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class MapHolder {
    @NonNull2
    public final Map<Integer, MapValue> map;

    /**
     * The map is kept by reference, so later changes show through getMap.
     */
    public MapHolder(@NonNull2 Map<Integer, MapValue> map) {
        Intrinsics.checkNotNullParameter(map, "map");
        this.map = map;
    }

    @NonNull2
    public final Map<Integer, MapValue> getMap() {
        return this.map;
    }
}
