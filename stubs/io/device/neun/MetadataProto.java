package io.device.neun;

/** Stand-in: kotlin-reflect's shaded ProtoBuf (Kotlin metadata messages) under a renamed name: a function and its type table. */
public interface MetadataProto {
    /** ProtoBuf.Function: one function's metadata. */
    interface FunctionProto {
        TypeTableProto getTypeTable();
    }

    /** ProtoBuf.TypeTable; no member is called. */
    interface TypeTableProto {}
}
