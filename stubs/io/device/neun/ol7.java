package io.device.neun;

/** Stand-in: the shrunk name of kotlin-reflect's NewTypeVariableConstructor: r = its built-ins, whose i = the Any type. */
public interface ol7 {
    BuiltIns r();

    /** The built-ins (KotlinBuiltIns): i = the Any type. */
    interface BuiltIns {
        s5 i();
    }
}
