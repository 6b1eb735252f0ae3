/*
 * Runtime-visible parameter annotation that carries a name string and an encoded flag, which is
 * false unless set.
 */
package io.device.neun;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface EncodedParam {
  String value();

  boolean encoded() default false;
}
