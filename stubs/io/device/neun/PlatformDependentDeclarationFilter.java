package io.device.neun;

/** Stand-in: kotlin-reflect's PlatformDependentDeclarationFilter: which platform-dependent declarations the built-ins keep. */
public interface PlatformDependentDeclarationFilter {
    boolean isFunctionAvailable(Object classDescriptor, Object functionDescriptor);

    /** Keeps every declaration. */
    final class All implements PlatformDependentDeclarationFilter {
        public static final All INSTANCE = new All();

        private All() {}

        @Override
        public boolean isFunctionAvailable(Object classDescriptor, Object functionDescriptor) {
            return true;
        }
    }
}
