/*
 * Meta-annotation, allowed only on annotation types in both Java and Kotlin, that is kept at run
 * time and carries a Kotlin retention value defaulting to RUNTIME.
 */
package io.device.neun;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@kotlin.annotation.Target(allowedTargets = AnnotationTarget.ANNOTATION_CLASS)
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
public @interface RetentionTarget {
    AnnotationRetention value() default AnnotationRetention.RUNTIME;
}
