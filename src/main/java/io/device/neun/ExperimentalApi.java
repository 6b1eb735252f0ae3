package io.device.neun;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marker for functions, available since version 1.4.
 */
@RetentionMarker(RetentionKind.BINARY)
@TargetMarker(allowedTargets = TargetKind.FUNCTION)
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
@SinceVersion(version = "1.4")
@ApiMarker
public @interface ExperimentalApi {}
