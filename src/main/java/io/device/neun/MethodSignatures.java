/*
 * Builds a signature string for a reflected method: its name, then the parameter types mapped by
 * TypeDescriptorMapper and joined with no separator inside parentheses, then the return type's
 * descriptor from TypeNames.
 */
package io.device.neun;

import java.lang.reflect.Method;
import kotlin.jvm.internal.Intrinsics;

public final class MethodSignatures {
    public static final String toSignature(Method method) {
        return buildSignature(method);
    }

    public static final String buildSignature(Method method) {
        String name = method.getName();
        Class<?>[] parameterTypes = method.getParameterTypes();
        Intrinsics.checkNotNullExpressionValue(parameterTypes, "parameterTypes");
        // mask 24: limit and truncated take their default values
        String parameterDescriptors = CollectionUtil.joinToString(parameterTypes, "", "(", ")", 0, null, TypeDescriptorMapper.INSTANCE, 24, null);
        Class<?> returnType = method.getReturnType();
        Intrinsics.checkNotNullExpressionValue(returnType, "returnType");
        // A method with no parameters gives its name, then "()", then the return descriptor;
        // toSignature only passes through to this method.
        return name + parameterDescriptors + TypeNames.descriptorOf(returnType);
    }
}
