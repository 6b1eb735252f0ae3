package io.device.neun;

/** Stand-in: kotlin-reflect's ModuleDescriptor: the module whose built-ins a type uses. */
public interface ModuleDescriptor {
    KotlinBuiltIns getBuiltIns();
}
