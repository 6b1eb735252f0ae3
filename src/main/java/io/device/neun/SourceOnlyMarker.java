package io.device.neun;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Source retention drops this from class files, and the empty Target allows no declaration site.
 */
@fm9(qj.SOURCE)
@scb(allowedTargets = {rj.TYPE})
@ue7
@Documented
@Retention(RetentionPolicy.SOURCE)
@Target({})
public @interface SourceOnlyMarker {
}
