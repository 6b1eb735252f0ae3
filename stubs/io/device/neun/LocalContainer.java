package io.device.neun;

/** Stand-in: kotlin-reflect's EmptyContainerForLocal under a renamed name: the container of a local function (a lambda). */
public final class LocalContainer {
    public static final LocalContainer INSTANCE = new LocalContainer();

    public final kotlin.reflect.jvm.internal.EmptyContainerForLocal container = kotlin.reflect.jvm.internal.EmptyContainerForLocal.INSTANCE;

    private LocalContainer() {}
}
