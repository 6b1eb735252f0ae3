/*
 * Builds the single ApiRepository for the root scope by resolving ApiClient from the same scope
 * and passing it to the ApiRepository constructor. Every view model factory that asks for a
 * repository receives this one shared instance.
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

@SourceDebugExtension("SMAP\nViewModelModule.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ViewModelModule.kt\ncom/video/tv/player/di/ViewModelModuleKt$viewModelModule$1$1\n+ 2 Scope.kt\norg/koin/core/scope/Scope\n*L\n1#1,66:1\n132#2,5:67\n*S KotlinDebug\n*F\n+ 1 ViewModelModule.kt\ncom/video/tv/player/di/ViewModelModuleKt$viewModelModule$1$1\n*L\n38#1:67,5\n*E\n")
public final class RepoSingletonFactory1 extends Lambda<ApiRepository>
        implements Function2<Scope, ParametersHolder, ApiRepository> {
    /**
     * The module builder passes this stateless shared instance as the ApiRepository definition.
     */
    public static final RepoSingletonFactory1 INSTANCE = new RepoSingletonFactory1();

    public RepoSingletonFactory1() {
        super(2);
    }

    @Override
    @NotNull
    public final ApiRepository invoke(@NotNull Scope single,
                                      @NotNull ParametersHolder it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // If ApiClient has not been built yet, this lookup runs ApiClientSingletonFactory, which
        // in turn resolves NetworkConfig. One first request can therefore create all three
        // singletons, in the order NetworkConfig, ApiClient, ApiRepository.
        return new ApiRepository((ApiClient) single.get(Reflection.getOrCreateKotlinClass(ApiClient.class), null, null));
    }
}
