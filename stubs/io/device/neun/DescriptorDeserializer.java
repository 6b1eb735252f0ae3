package io.device.neun;

import kotlin.reflect.jvm.internal.UtilKt;
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

/**
 * Stand-in: kotlin-reflect's deserializeToDescriptor under a renamed name: the descriptor of a
 * function read from its metadata, loaded by the given member loader; it hands on to the real one.
 */
public final class DescriptorDeserializer {
    private DescriptorDeserializer() {}

    public static LoadedFunction deserialize(Class<?> moduleAnchor, MetadataProto.FunctionProto proto, ProtoNameResolver nameResolver,
            TypeTableView typeTable, MetadataVersion metadataVersion,
            BinaryFunction<MemberLoader, MetadataProto.FunctionProto, LoadedFunction> createDescriptor) {
        SimpleFunctionDescriptor descriptor = UtilKt.deserializeToDescriptor(moduleAnchor, ((ProtoReader.Function) proto).proto,
                nameResolver.resolver, typeTable.table, metadataVersion.version,
                (deserializer, message) -> {
                    MemberLoader loader = function -> new Descriptor(deserializer.loadFunction(((ProtoReader.Function) function).proto));
                    LoadedFunction loaded = createDescriptor.invoke(loader, new ProtoReader.Function((ProtoBuf.Function) message));
                    return ((Descriptor) loaded).descriptor;
                });
        return descriptor == null ? null : new Descriptor(descriptor);
    }

    /** A function's descriptor. */
    public static final class Descriptor implements LoadedFunction {
        public final SimpleFunctionDescriptor descriptor;

        public Descriptor(SimpleFunctionDescriptor descriptor) {
            this.descriptor = descriptor;
        }
    }
}
