package io.device.neun;

/** Stand-in: kotlin-reflect's NameResolver of Kotlin metadata under a renamed name; it holds the real one. */
public final class ProtoNameResolver {
    public final kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver resolver;

    public ProtoNameResolver(kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver resolver) {
        this.resolver = resolver;
    }
}
