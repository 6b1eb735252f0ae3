/*
 * Runtime-retained meta-annotation, usable only on other annotation types, that carries an array
 * of classes defaulting to empty.
 */
package io.device.neun;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
public @interface AllowedTypesAnnotation {
    Class<?>[] allowedTypes() default {};
}
