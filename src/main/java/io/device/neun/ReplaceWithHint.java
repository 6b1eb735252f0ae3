package io.device.neun;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks a method or constructor with the code that should replace calls to it.
 */
@Documented
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface ReplaceWithHint {
    // Source text meant to stand in for the call.
    String replacement();

    // Imports the replacement needs; empty by default.
    String[] imports() default {};

    String[] staticImports() default {};
}
