package io.device.neun;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Method annotation naming an entity class; defaults to {@code Object}.
 */
@RetentionMarker(RetentionKind.BINARY)
@TargetMarker(allowedTargets = TargetKind.FUNCTION)
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD})
@MinApiLevel(16)
public @interface EntityBinding {
  // Object.class is the default when no entity is named. Class retention keeps this out of runtime
  // reflection.
  Class<?> entity() default Object.class;
}
