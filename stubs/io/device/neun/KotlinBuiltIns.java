package io.device.neun;

/**
 * Stand-in: kotlin-reflect's KotlinBuiltIns: the built-in declarations, kept by a storage manager;
 * a subclass says which platform-dependent declarations stay, and creates its module once.
 */
public abstract class KotlinBuiltIns {
    public final LockBasedStorageManager storageManager;

    public KotlinBuiltIns(LockBasedStorageManager storageManager) {
        this.storageManager = storageManager;
    }

    public void createBuiltInsModule(boolean isFallback) {
    }

    public abstract PlatformDependentDeclarationFilter getPlatformDependentDeclarationFilter();
}
