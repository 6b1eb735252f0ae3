package io.device.neun;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A meta annotation that may only be placed on annotation classes. It is kept in class files but
 * not at runtime.
 */
@fm9(qj.BINARY)
@scb(allowedTargets = rj.ANNOTATION_CLASS)
@ue7
@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.ANNOTATION_TYPE)
@lja(version = "1.1")
public @interface OptInMarker {
}
