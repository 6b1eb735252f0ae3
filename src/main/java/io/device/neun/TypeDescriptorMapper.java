/*
 * Kotlin one-argument function mapping a Class to its descriptor through TypeNames.descriptorOf;
 * the shared INSTANCE is what MethodSignatures passes to joinToString.
 */
package io.device.neun;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.annotation.NonNull;

public final class TypeDescriptorMapper extends Lambda<CharSequence> implements Function1<Class<?>, CharSequence> {
    public static final TypeDescriptorMapper INSTANCE = new TypeDescriptorMapper();

    public TypeDescriptorMapper() {
        // Arity 1 tells the Lambda base class that this function takes one argument.
        super(1);
    }

    @Override
    @NonNull
    public final CharSequence invoke(Class<?> type) {
        Intrinsics.checkNotNullExpressionValue(type, "it");
        return TypeNames.descriptorOf(type);
    }
}
