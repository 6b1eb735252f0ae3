/*
 * Turns a Kotlin lambda object back into a reflected function by reading the Kotlin Metadata
 * annotation on its class. It returns null when the class has no such annotation or when its d1
 * data array is empty. Otherwise it decodes the function proto and name table from d1 and d2, and
 * builds a MetadataVersion from mv and the 8 flag of xi. It then deserializes a function
 * descriptor, with LoadFunctionReference as the loader.
 */
package io.device.neun;

import kotlin.Metadata;
import kotlin.jvm.internal.SourceDebugExtension;
import androidx.annotation.NonNull;

@SourceDebugExtension("SMAP\nreflectLambda.kt\nKotlin\n*S Kotlin\n*F\n+ 1 reflectLambda.kt\nkotlin/reflect/jvm/ReflectLambdaKt\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,79:1\n1#2:80\n*E\n")
public final class LambdaReflectKt {
    @MaybeNull
    @ExperimentalApi
    public static final <R> TypeTraits<R> reflectLambda(@NonNull NullaryFunction<? extends R> lambda) {
        NullChecks.checkParameter(lambda, "<this>");
        Metadata metadata = (Metadata) lambda.getClass().getAnnotation(Metadata.class);
        if (metadata == null) {
            return null;
        }
        String[] data1 = metadata.d1();
        // An empty d1 array is handled the same as a missing one, so the method returns null
        // instead of decoding nothing.
        Object emptyMarker = data1.length == 0 ? 1 : null;
        if (emptyMarker != null) {
            data1 = null;
        }
        if (data1 == null) {
            return null;
        }
        ValuePair<ProtoNameResolver, MetadataProto.FunctionProto> pair = ProtoReader.readFunction(data1, metadata.d2());
        ProtoNameResolver nameResolver = pair.first();
        MetadataProto.FunctionProto proto = pair.second();
        MetadataVersion metadataVersion = new MetadataVersion(metadata.mv(), (metadata.xi() & 8) != 0);
        Class<?> cls = lambda.getClass();
        MetadataProto.TypeTableProto typeTable = proto.getTypeTable();
        NullChecks.checkExpression(typeTable, "proto.typeTable");
        return new ReflectedFunction(LocalContainer.INSTANCE, DescriptorDeserializer.deserialize(cls, proto, nameResolver, new TypeTableView(typeTable), metadataVersion, LoadFunctionReference.INSTANCE));
    }
}
