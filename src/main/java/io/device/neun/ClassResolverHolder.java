package io.device.neun;

public final class ClassResolverHolder implements ClassResolver {
    public Resolver resolver;

    /**
     * Delegates to the resolver, so setResolver must have been called first.
     */
    @Override
    @br7
    public ex0 getClassDescriptor(@NonNull2 ClassDescriptor2 javaClass) {
        v75.p(javaClass, "javaClass");
        return this.getResolver().b(javaClass);
    }

    @NonNull2
    public final Resolver getResolver() {
        Resolver resolver = this.resolver;
        if (resolver != null) {
            return resolver;
        }
        // Reached only while the resolver is unset; null is returned after this call.
        v75.S("resolver");
        return null;
    }

    public final void setResolver(@NonNull2 Resolver resolver) {
        v75.p(resolver, "<set-?>");
        this.resolver = resolver;
    }
}
