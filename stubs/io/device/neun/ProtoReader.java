package io.device.neun;

import kotlin.Pair;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmNameResolver;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmProtoBufUtil;

/**
 * Stand-in: kotlin-reflect's JvmProtoBufUtil under a renamed name: a function's metadata (the
 * Metadata annotation's d1 and d2) read into its name resolver and message; it hands on to the
 * real one, and wraps the messages in the renamed MetadataProto types.
 */
public final class ProtoReader {
    private ProtoReader() {}

    public static ValuePair<ProtoNameResolver, MetadataProto.FunctionProto> readFunction(String[] data, String[] strings) {
        Pair<JvmNameResolver, ProtoBuf.Function> pair = JvmProtoBufUtil.readFunctionDataFrom(data, strings);
        return new ValuePair<>(new ProtoNameResolver(pair.getFirst()), new Function(pair.getSecond()));
    }

    /** A ProtoBuf.Function. */
    public static final class Function implements MetadataProto.FunctionProto {
        public final ProtoBuf.Function proto;

        public Function(ProtoBuf.Function proto) {
            this.proto = proto;
        }

        @Override
        public MetadataProto.TypeTableProto getTypeTable() {
            return new TypeTable(proto.getTypeTable());
        }
    }

    /** A ProtoBuf.TypeTable. */
    public static final class TypeTable implements MetadataProto.TypeTableProto {
        public final ProtoBuf.TypeTable proto;

        public TypeTable(ProtoBuf.TypeTable proto) {
            this.proto = proto;
        }
    }
}
