/*
 * Base for type objects whose equality and hash come from their parts rather than identity. equals
 * checks nullability first and then hands both underlying types to the shared equality checker,
 * while hashCode combines constructor, arguments and nullability and caches the result in a field.
 * Error types fall back to identity hashing. Annotations are read from the declaration descriptor
 * on each call.
 */
package io.device.neun;

import java.util.List;
import androidx.annotation.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;

// 类型抽象基类
public abstract class AbstractType implements Annotated, Refinable {
    /**
     * Memoized hash, where zero means not yet computed; a type whose computed hash is zero
     * therefore recomputes it on every call.
     */
    public int cachedHashCode;

    public AbstractType() {}

    public AbstractType(DefaultConstructorMarker marker) {}

    // 抽象方法
    public abstract @NotNull BuiltInTypes getBuiltIns();
    public abstract @NotNull TypeDeclaration getDeclarationDescriptor();
    public abstract @NotNull List<TypeProjection> getArguments();
    public abstract @NotNull TypeConstructor getConstructor();
    public abstract @NotNull AbstractType refine(@NotNull KotlinTypeRefiner kotlinTypeRefiner);
    public abstract @NotNull UnwrappedType getUnderlyingType();
    public abstract boolean isMarkedNullable();

    // 计算哈希码
    public final int computeHashCode() {
        // Error types use Object's identity hash, so two distinct error instances normally hash
        // apart.
        if (TypeErrors.isErrorType(this)) {
            return super.hashCode();
        } else {
            // Example: a constructor hash of 7, an arguments hash of 3 and a nullable type give
            // (7*31+3)*31+1 = 6821.
            return ((getConstructor().hashCode() * 31 + getArguments().hashCode()) * 31)
                    + (isMarkedNullable() ? 1 : 0);
        }
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AbstractType)) {
            return false;
        }
        AbstractType abstractTypeOther = (AbstractType) other;
        // Nullability is compared cheaply before the full structural check on the underlying
        // types.
        if (this.isMarkedNullable() != abstractTypeOther.isMarkedNullable()) {
            return false;
        }
        return TypeEqualityChecker.INSTANCE.areEqual(this.getUnderlyingType(), abstractTypeOther.getUnderlyingType());
    }

    @Override
    public final int hashCode() {
        int originalHashCode = this.cachedHashCode;
        int newHashCode;
        if (originalHashCode != 0) {
            newHashCode = originalHashCode;
        } else {
            newHashCode = computeHashCode();
        }
        this.cachedHashCode = newHashCode;
        return newHashCode;
    }

    @Override
    public @NotNull Annotations getAnnotations() {
        return AnnotationUtils.fromDescriptor(getDeclarationDescriptor());
    }
}
