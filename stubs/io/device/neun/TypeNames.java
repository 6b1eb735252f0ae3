package io.device.neun;

/** Stand-in: the name under which TypeDescriptorMapper and MethodSignatures call kotlin-reflect's class-descriptor helper (ReflectClassUtil's desc): the JVM descriptor of a class (I, [J, Ljava/lang/String;); it hands on. */
public final class TypeNames {
    private TypeNames() {}

    public static String descriptorOf(Class<?> type) {
        return kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt.getDesc(type);
    }
}
