/*
 * Declares an element that carries annotations, exposing them as a collection, a presence test and
 * a lookup by key.
 */
package io.device.neun;

import java.util.Collection;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface Annotatable extends Element {
    @NonNull
    Collection<AnnotationInfo> getAnnotations();

    boolean hasAnnotations();

    @Nullable
    AnnotationInfo getAnnotation(@NonNull AnnotationKey name);
}
