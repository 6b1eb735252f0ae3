package io.device.neun;

/** Stand-in: kotlin-reflect's JavaDescriptorResolver under a renamed name (b = resolveClass): the descriptor of a Java class. */
public interface Resolver {
    ex0 b(ClassDescriptor2 javaClass);
}
