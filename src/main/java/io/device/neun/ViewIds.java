/*
 * Declares a source-retained annotation, allowed only on other annotation types, that holds an int
 * array and a boolean flag, both with defaults.
 */
package io.device.neun;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.ANNOTATION_TYPE)
public @interface ViewIds {

    int[] value() default {};

    boolean flag() default false;
}
