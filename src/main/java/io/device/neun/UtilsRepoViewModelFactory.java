/*
 * Builds HomeViewModel for its Kind.Factory definition. It is the only factory that resolves two
 * dependencies, the AppData singleton and then the ApiRepository singleton, both taken from the
 * scope passed to invoke.
 */
package io.device.neun;

import com.galvalio.purpleneu.utils.AppData;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;
import org.jetbrains.annotations.NotNull;

@SourceDebugExtension("SMAP\nViewModelModule.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ViewModelModule.kt\ncom/video/tv/player/di/ViewModelModuleKt$viewModelModule$1$8\n+ 2 Scope.kt\norg/koin/core/scope/Scope\n*L\n1#1,66:1\n132#2,5:67\n*S KotlinDebug\n*F\n+ 1 ViewModelModule.kt\ncom/video/tv/player/di/ViewModelModuleKt$viewModelModule$1$8\n*L\n46#1:67,5\n*E\n")
public final class UtilsRepoViewModelFactory extends Lambda<HomeViewModel>
        implements Function2<Scope, ParametersHolder, HomeViewModel> {
    /**
     * The module builder uses this one stateless instance as HomeViewModel's definition.
     */
    public static final UtilsRepoViewModelFactory INSTANCE = new UtilsRepoViewModelFactory();

    public UtilsRepoViewModelFactory() {
        super(2);
    }

    @Override
    @NotNull
    public final HomeViewModel invoke(@NotNull Scope viewModel,
                                      @NotNull ParametersHolder it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // AppData is resolved before ApiRepository, matching the constructor's argument order. If
        // either lookup throws, no HomeViewModel is made. A first call may build AppData and the
        // whole NetworkConfig, ApiClient and ApiRepository chain.
        return new HomeViewModel((AppData) viewModel.get(Reflection.getOrCreateKotlinClass(AppData.class), null, null), (ApiRepository) viewModel.get(Reflection.getOrCreateKotlinClass(ApiRepository.class), null, null));
    }
}
