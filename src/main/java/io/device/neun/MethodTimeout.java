/*
 * Method annotation with one required long value and no default. It is retained at runtime, so
 * reflection can read it, and it is itself marked Unwrapped and Documented.
 */
package io.device.neun;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Method annotation holding a long value.
 */
@Unwrapped
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface MethodTimeout {

  long value();
}
