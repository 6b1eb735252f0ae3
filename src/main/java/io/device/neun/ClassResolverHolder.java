/*
 * Forwards class-descriptor lookups to a Resolver that must be injected through setResolver before
 * the first lookup. getClassDescriptor hands the class to the resolver's b method, and reading the
 * resolver while it is still unset throws an uninitialized-property exception instead of returning
 * null.
 */
package io.device.neun;

import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

public final class ClassResolverHolder implements ClassResolver {
    public Resolver resolver;

    @Override
    @Nullable
    public ex0 getClassDescriptor(@NonNull ClassDescriptor2 javaClass) {
        Intrinsics.checkNotNullParameter(javaClass, "javaClass");
        return this.getResolver().b(javaClass);
    }

    @NonNull
    public final Resolver getResolver() {
        Resolver resolver = this.resolver;
        if (resolver != null) {
            return resolver;
        }
        Intrinsics.throwUninitializedPropertyAccessException("resolver");
        return null;
    }

    public final void setResolver(@NonNull Resolver resolver) {
        Intrinsics.checkNotNullParameter(resolver, "<set-?>");
        this.resolver = resolver;
    }
}
