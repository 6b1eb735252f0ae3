package io.device.neun;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The Java target list is empty, so this applies only to Kotlin properties and is never retained.
 */
@KotlinRetention(RetentionPolicy2.SOURCE)
@KotlinTarget(allowedTargets = TargetType.PROPERTY)
@Retention(RetentionPolicy.SOURCE)
@Target({})
public @interface SourceOnlyProperty {
}
