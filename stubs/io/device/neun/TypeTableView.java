package io.device.neun;

/** Stand-in: kotlin-reflect's TypeTable of Kotlin metadata under a renamed name; it holds the real one. */
public final class TypeTableView {
    public final kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable table;

    public TypeTableView(MetadataProto.TypeTableProto typeTable) {
        table = new kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable(((ProtoReader.TypeTable) typeTable).proto);
    }
}
