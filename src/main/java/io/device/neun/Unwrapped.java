/*
 * Meta-annotation that applies only to other annotation types. It is kept at runtime so it can be
 * read by reflection.
 */
package io.device.neun;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE})
public @interface Unwrapped {
    // Treated as true when an annotation omits it.
    boolean unwrapValue() default true;
}
