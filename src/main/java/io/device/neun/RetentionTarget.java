package io.device.neun;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Applies only to annotation types; the policy is RUNTIME when omitted.
 */
@TargetRestriction(allowedTargets = ElementType2.ANNOTATION_CLASS)
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
public @interface RetentionTarget {
    RetentionPolicy2 value() default RetentionPolicy2.RUNTIME;
}
