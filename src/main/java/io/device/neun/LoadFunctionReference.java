package io.device.neun;

/**
 * Reference object for MemberLoader.loadFunction. getName, getOwner and getSignature describe that
 * target, so they must change together with invoke.
 */
public final class LoadFunctionReference extends FunctionRef implements BinaryFunction<MemberLoader, MetadataProto.FunctionProto, LoadedFunction> {
    public static final LoadFunctionReference INSTANCE = new LoadFunctionReference();

    public LoadFunctionReference() {
        // Arity 2, matching the two parameters of invoke.
        super(2);
    }

    @Override
    @NonNull2
    public final LoadedFunction invoke(@NonNull2 MemberLoader loader, @NonNull2 MetadataProto.FunctionProto function) {
        NullChecks.checkParameter(loader, "p0");
        NullChecks.checkParameter(function, "p1");
        return loader.loadFunction(function);
    }

    @Override
    @NonNull2
    public final String getName() {
        return "loadFunction";
    }

    @Override
    @NonNull2
    public final DeclarationOwner getOwner() {
        return ClassReflection.classOf(MemberLoader.class);
    }

    @Override
    @NonNull2
    public final String getSignature() {
        return "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;";
    }
}
