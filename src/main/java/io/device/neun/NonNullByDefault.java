/*
 * Marks a type so that tools reading JSR-305 qualifiers treat its fields, method return values and
 * parameters as non-null unless they are annotated otherwise. Runtime retention keeps the marker
 * readable by reflection.
 */
package io.device.neun;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.annotation.Nonnull;
import javax.annotation.meta.TypeQualifierDefault;
import com.google.common.annotations.GwtCompatible;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
@Nonnull
@TypeQualifierDefault({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@GwtCompatible
public @interface NonNullByDefault {
}
