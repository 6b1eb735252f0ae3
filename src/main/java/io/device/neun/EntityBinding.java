/*
 * Annotation for methods that names an entity class through entity(), which defaults to
 * Object.class. It is kept in class files but not at runtime, so reflection cannot read it, and it
 * is marked as requiring API level 16.
 */
package io.device.neun;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import androidx.annotation.RequiresApi;
import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

/**
 * Method annotation naming an entity class; defaults to {@code Object}.
 */
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@kotlin.annotation.Target(allowedTargets = AnnotationTarget.FUNCTION)
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD})
@RequiresApi(16)
public @interface EntityBinding {
  Class<?> entity() default Object.class;
}
