/*
 * Marker annotation kept only in source for both compilers: Kotlin allows it on properties, while
 * the empty Java target list forbids it on any Java declaration.
 */
package io.device.neun;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
@kotlin.annotation.Target(allowedTargets = AnnotationTarget.PROPERTY)
@Retention(RetentionPolicy.SOURCE)
@Target({})
public @interface SourceOnlyProperty {
}
