package io.device.neun;

/** Stand-in: kotlin-reflect's ModuleClassResolver under a renamed name: the descriptor of a Java class. */
public interface ClassResolver {
    ex0 getClassDescriptor(ClassDescriptor2 javaClass);
}
