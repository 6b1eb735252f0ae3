/*
 * Member-less marker annotation, kept at run time and itself marked OptInMarker.
 */
package io.device.neun;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@OptInMarker
@Retention(RetentionPolicy.RUNTIME)
public @interface RetainedMarker {
}
