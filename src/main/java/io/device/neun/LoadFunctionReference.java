/*
 * Function reference that, when invoked with a MemberLoader and a function proto, returns
 * loader.loadFunction(proto); its name, owner and signature methods describe that target. The
 * single shared INSTANCE is handed to the descriptor deserializer by LambdaReflectKt.
 */
package io.device.neun;

import androidx.annotation.NonNull;

public final class LoadFunctionReference extends FunctionRef implements BinaryFunction<MemberLoader, MetadataProto.FunctionProto, LoadedFunction> {
    public static final LoadFunctionReference INSTANCE = new LoadFunctionReference();

    public LoadFunctionReference() {
        super(2);
    }

    @Override
    @NonNull
    public final LoadedFunction invoke(@NonNull MemberLoader loader, @NonNull MetadataProto.FunctionProto function) {
        NullChecks.checkParameter(loader, "p0");
        NullChecks.checkParameter(function, "p1");
        return loader.loadFunction(function);
    }

    @Override
    @NonNull
    public final String getName() {
        return "loadFunction";
    }

    @Override
    @NonNull
    public final DeclarationOwner getOwner() {
        return ClassReflection.classOf(MemberLoader.class);
    }

    @Override
    @NonNull
    public final String getSignature() {
        // Signature in JVM descriptor form: takes a Function proto and returns a
        // SimpleFunctionDescriptor.
        return "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;";
    }
}
