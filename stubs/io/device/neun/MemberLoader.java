package io.device.neun;

/** Stand-in: kotlin-reflect's MemberDeserializer under a renamed name: a function's descriptor from its metadata. */
public interface MemberLoader {
    LoadedFunction loadFunction(MetadataProto.FunctionProto proto);
}
