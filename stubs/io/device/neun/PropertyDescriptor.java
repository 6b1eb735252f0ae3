package io.device.neun;

/** Stand-in: kotlin-reflect's PropertyDescriptor: a property's name, whether it comes from Java and whether it is static. */
public interface PropertyDescriptor extends CallableDescriptor {
    Object getName();

    boolean isFromJava();

    boolean isStatic();
}
