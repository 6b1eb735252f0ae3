/*
 * Supplies CategoryViewModel for a Kind.Factory definition. Unlike CategoryViewModel2's factory,
 * it resolves ApiRepository from the scope and passes it to the constructor.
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

@SourceDebugExtension("SMAP\nViewModelModule.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ViewModelModule.kt\ncom/video/tv/player/di/ViewModelModuleKt$viewModelModule$1$5\n+ 2 Scope.kt\norg/koin/core/scope/Scope\n*L\n1#1,66:1\n132#2,5:67\n*S KotlinDebug\n*F\n+ 1 ViewModelModule.kt\ncom/video/tv/player/di/ViewModelModuleKt$viewModelModule$1$5\n*L\n43#1:67,5\n*E\n")
public final class RepoViewModelFactory8 extends Lambda<CategoryViewModel>
        implements Function2<Scope, ParametersHolder, CategoryViewModel> {
    /**
     * The module builder registers this stateless instance as CategoryViewModel's definition.
     */
    public static final RepoViewModelFactory8 INSTANCE = new RepoViewModelFactory8();

    public RepoViewModelFactory8() {
        super(2);
    }

    @Override
    @NotNull
    public final CategoryViewModel invoke(@NotNull Scope viewModel,
                                               @NotNull ParametersHolder it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Every call makes a new CategoryViewModel, but all of them receive the one ApiRepository
        // stored by its SingleInstanceFactory. If that repository cannot be resolved, get throws
        // and nothing is built.
        return new CategoryViewModel((ApiRepository) viewModel.get(Reflection.getOrCreateKotlinClass(ApiRepository.class), null, null));
    }
}
