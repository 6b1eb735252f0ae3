/*
 * Builds JavaTypeAttributes for a type usage and turns an optional upper bound into a one-element
 * set, or into null when there is no bound. createDefault$default applies default arguments in the
 * Kotlin style: each set bit in mask replaces one argument with its default before the call is
 * delegated to create.
 */
package io.device.neun;

import java.util.Set;
import androidx.annotation.Nullable;
import kotlin.jvm.internal.SourceDebugExtension;
import androidx.annotation.NonNull;

@SourceDebugExtension("SMAP\nJavaTypeAttributes.kt\nKotlin\n*S Kotlin\n*F\n+ 1 JavaTypeAttributes.kt\norg/jetbrains/kotlin/load/java/lazy/types/JavaTypeAttributesKt\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,57:1\n1#2:58\n*E\n")
public final class TypeAttributesKt {
    @NonNull
    public static final JavaTypeAttributes create(@NonNull TypeUsage receiver, boolean isForAnnotationParameter, boolean isRaw, @Nullable Result upperBoundOfTypeParameter) {
        Set<Result> set;
        if (upperBoundOfTypeParameter != null) {
            set = SetBuildersKt.setOf(upperBoundOfTypeParameter);
        } else {
            set = null;
        }
        // The constructor receives isRaw before isForAnnotationParameter, the reverse of this
        // method's parameter order.
        return new JavaTypeAttributes(receiver, null, isRaw, isForAnnotationParameter, set, null, 34, null);
    }

    public static JavaTypeAttributes createDefault$default(TypeUsage usage, boolean isForAnnotationParameter, boolean isRaw, Result upperBoundOfTypeParameter, int mask, Object obj) {
        // Example: mask 5 sets bits 1 and 4, so isForAnnotationParameter becomes false and
        // upperBoundOfTypeParameter becomes null, while the caller's isRaw is kept; obj is not
        // used.
        if ((mask & 1) != 0) {
            isForAnnotationParameter = false;
        }
        if ((mask & 2) != 0) {
            isRaw = false;
        }
        if ((mask & 4) != 0) {
            upperBoundOfTypeParameter = null;
        }
        return create(usage, isForAnnotationParameter, isRaw, upperBoundOfTypeParameter);
    }
}
