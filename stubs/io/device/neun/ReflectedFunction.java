package io.device.neun;

import kotlin.reflect.jvm.internal.KFunctionImpl;
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor;

/**
 * Stand-in: kotlin-reflect's KFunctionImpl under a renamed name, as TypeTraits sees a reflected
 * function: its flags come from its descriptor, and function is the real reflected function.
 */
public final class ReflectedFunction<R> implements TypeTraits<R> {
    public final SimpleFunctionDescriptor descriptor;
    public final KFunctionImpl function;

    public ReflectedFunction(LocalContainer container, LoadedFunction loaded) {
        descriptor = ((DescriptorDeserializer.Descriptor) loaded).descriptor;
        function = new KFunctionImpl(container.container, descriptor);
    }

    @Override public boolean isExpect() { return descriptor.isExpect(); }
    @Override public boolean isExternal() { return descriptor.isExternal(); }
    @Override public boolean isInline() { return descriptor.isInline(); }
    @Override public boolean isNullable() { return descriptor.getReturnType() != null && descriptor.getReturnType().isMarkedNullable(); }
    @Override public boolean isOperator() { return descriptor.isOperator(); }
}
