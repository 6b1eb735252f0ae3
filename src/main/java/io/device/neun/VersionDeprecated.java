package io.device.neun;

import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import kotlin.SinceKotlin;
import kotlin.jvm.internal.RepeatableContainer;

/**
 * Source retention on both sides means the annotation never reaches class files, so nothing can
 * read it by reflection at runtime.
 */
@KotlinRetention(AnnotationRetention.SOURCE)
@KotlinRepeatable
@KotlinTarget(allowedTargets = {AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY, AnnotationTarget.CONSTRUCTOR, AnnotationTarget.TYPEALIAS})
@Repeatable(VersionDeprecated.Container.class)
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.CONSTRUCTOR})
@SinceKotlin(version = "1.2")
public @interface VersionDeprecated {
    String message() default "";

    String version();

    VersionKind versionKind() default VersionKind.LANGUAGE_VERSION;

    RequirementLevel level() default RequirementLevel.ERROR;

    int errorCode() default -1;

    // The container must keep retention at least as long as VersionDeprecated and targets no wider
    // than it, or repeated use fails to compile.
    @KotlinRetention(AnnotationRetention.SOURCE)
    @RepeatableContainer
    @KotlinTarget(allowedTargets = {AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY, AnnotationTarget.CONSTRUCTOR, AnnotationTarget.TYPEALIAS})
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.TYPE, ElementType.METHOD, ElementType.CONSTRUCTOR})
    @interface Container {
        VersionDeprecated[] value();
    }

}
