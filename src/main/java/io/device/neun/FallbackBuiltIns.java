/*
 * Provides one shared KotlinBuiltIns instance, created when the class initializes and returned by
 * both getInstance and Companion.getFallbackInstance. The constructor builds its built-ins module
 * at once, on a LockBasedStorageManager named FallbackBuiltIns. Both getBuiltInsModule and
 * getPlatformDependentDeclarationFilter return PlatformDependentDeclarationFilter.All.INSTANCE.
 */
package io.device.neun;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.annotation.NonNull;

public final class FallbackBuiltIns extends KotlinBuiltIns {
    @NonNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    @NonNull
    public static final KotlinBuiltIns FALLBACK_INSTANCE = new FallbackBuiltIns();

    public FallbackBuiltIns() {
        super(new LockBasedStorageManager("FallbackBuiltIns", (Runnable) null, (Function1) null));
        createBuiltInsModule(true);
    }

    @NonNull
    public PlatformDependentDeclarationFilter.All getBuiltInsModule() {
        return PlatformDependentDeclarationFilter.All.INSTANCE;
    }

    @Override
    public PlatformDependentDeclarationFilter getPlatformDependentDeclarationFilter() {
        return PlatformDependentDeclarationFilter.All.INSTANCE;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NonNull
        public final KotlinBuiltIns getFallbackInstance() {
            return FallbackBuiltIns.getInstance();
        }
    }

    public static final KotlinBuiltIns getInstance() {
        return FALLBACK_INSTANCE;
    }
}
