/*
 * Kotlin function object wrapping TypeUtils.typeToString, so it can be passed where a Function1
 * from Type to String is expected, as ParameterizedTypeImpl does when naming arguments. One shared
 * INSTANCE serves all callers.
 */
package io.device.neun;

import java.lang.reflect.Type;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.NonNull;

public final class TypeToStringFunction extends FunctionReferenceImpl implements Function1<Type, String> {
    public static final TypeToStringFunction INSTANCE = new TypeToStringFunction();

    public TypeToStringFunction() {
        // Reflection metadata for the referenced function: arity 1, owner TypeUtils, method name
        // and JVM signature.
        super(1, TypeUtils.class, "typeToString", "typeToString(Ljava/lang/reflect/Type;)Ljava/lang/String;", 1);
    }

    @Override
    @NonNull
    public final String invoke(@NonNull Type type) {
        // A null type throws here before TypeUtils is reached.
        Intrinsics.checkNotNullParameter(type, "p0");
        return TypeUtils.typeToString(type);
    }
}
