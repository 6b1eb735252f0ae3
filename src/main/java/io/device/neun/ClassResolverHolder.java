package io.device.neun;

import kotlin.jvm.internal.Intrinsics;

public final class ClassResolverHolder implements ClassResolver {
    public Resolver resolver;

    /**
     * Delegates to the resolver, so setResolver must have been called first.
     */
    @Override
    @br7
    public ex0 getClassDescriptor(@NonNull2 ClassDescriptor2 javaClass) {
        Intrinsics.checkNotNullParameter(javaClass, "javaClass");
        return this.getResolver().b(javaClass);
    }

    @NonNull2
    public final Resolver getResolver() {
        Resolver resolver = this.resolver;
        if (resolver != null) {
            return resolver;
        }
        // Reached only while the resolver is unset; null is returned after this call.
        Intrinsics.throwUninitializedPropertyAccessException("resolver");
        return null;
    }

    public final void setResolver(@NonNull2 Resolver resolver) {
        Intrinsics.checkNotNullParameter(resolver, "<set-?>");
        this.resolver = resolver;
    }
}
