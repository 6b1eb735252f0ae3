/*
 * Repeatable, source-retained annotation for types, methods and constructors that attaches a
 * required version string plus an optional message, version kind, deprecation level and error
 * code; it is dropped at compile time.
 */
package io.device.neun;

import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import kotlin.SinceKotlin;
import kotlin.jvm.internal.RepeatableContainer;
import kotlin.DeprecationLevel;
import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;
import kotlin.internal.RequireKotlinVersionKind;

@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
@kotlin.annotation.Repeatable
@kotlin.annotation.Target(allowedTargets = {AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY, AnnotationTarget.CONSTRUCTOR, AnnotationTarget.TYPEALIAS})
@Repeatable(VersionDeprecated.Container.class)
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.CONSTRUCTOR})
@SinceKotlin(version = "1.2")
public @interface VersionDeprecated {
    String message() default "";

    // version has no default, so every use must supply it; the other members fall back to an empty
    // message, language version, ERROR level and -1.
    String version();

    RequireKotlinVersionKind versionKind() default RequireKotlinVersionKind.LANGUAGE_VERSION;

    DeprecationLevel level() default DeprecationLevel.ERROR;

    int errorCode() default -1;

    // Container that holds repeated uses of the annotation on one element, as Java's Repeatable
    // requires.
    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    @RepeatableContainer
    @kotlin.annotation.Target(allowedTargets = {AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY, AnnotationTarget.CONSTRUCTOR, AnnotationTarget.TYPEALIAS})
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.TYPE, ElementType.METHOD, ElementType.CONSTRUCTOR})
    @interface Container {
        VersionDeprecated[] value();
    }

}
