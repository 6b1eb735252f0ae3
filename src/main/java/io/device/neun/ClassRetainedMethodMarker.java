/*
 * A marker annotation for methods, recorded in class files but not kept by the VM at runtime.
 */
package io.device.neun;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD})
public @interface ClassRetainedMethodMarker {
}
