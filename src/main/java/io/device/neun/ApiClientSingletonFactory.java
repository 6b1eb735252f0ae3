/*
 * Supplies the ApiClient for the ApiClient singleton that ViewModelModuleBuilder registers. It
 * resolves NetworkConfig from the calling Koin scope, then passes the ApiClient class and that
 * config to ClientFactory.INSTANCE.create.
 */
package io.device.neun;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;
import org.jetbrains.annotations.NotNull;

@SourceDebugExtension("SMAP\nViewModelModule.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ViewModelModule.kt\ncom/video/tv/player/di/ViewModelModuleKt$viewModelModule$1$3\n+ 2 Scope.kt\norg/koin/core/scope/Scope\n*L\n1#1,66:1\n132#2,5:67\n*S KotlinDebug\n*F\n+ 1 ViewModelModule.kt\ncom/video/tv/player/di/ViewModelModuleKt$viewModelModule$1$3\n*L\n40#1:67,5\n*E\n")
public final class ApiClientSingletonFactory extends Lambda<ApiClient>
        implements Function2<Scope, ParametersHolder, ApiClient> {
    /**
     * The object holds no state, so one shared instance serves as the definition for every
     * container that loads the module.
     */
    public static final ApiClientSingletonFactory INSTANCE = new ApiClientSingletonFactory();

    public ApiClientSingletonFactory() {
        // The 2 is the arity recorded by Kotlin's Lambda base class, matching the two arguments of
        // Function2.
        super(2);
    }

    @Override
    @NotNull
    public final ApiClient invoke(@NotNull Scope single,
                                       @NotNull ParametersHolder it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The NetworkConfig resolved here comes from NetworkConfigSingletonFactory's singleton.
        // Because this definition is Kind.Singleton, Koin runs this body once per container and
        // hands the stored ApiClient to later lookups.
        return ClientFactory.INSTANCE.create(
                ApiClient.class,
                (NetworkConfig) single.get(Reflection.getOrCreateKotlinClass(NetworkConfig.class), null, null)
        );
    }
}
