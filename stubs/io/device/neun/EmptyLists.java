package io.device.neun;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Stand-in: the name under which the code reads kotlin's shared empty list (emptyList()). */
public final class EmptyLists {
    private EmptyLists() {}

    public static final List LIST = CollectionsKt.emptyList();
}
