/*
 * Produces a DashboardViewModel per lookup for its factory definition. It resolves the root
 * scope's ApiRepository singleton and passes it to the constructor.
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

@SourceDebugExtension("SMAP\nViewModelModule.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ViewModelModule.kt\ncom/video/tv/player/di/ViewModelModuleKt$viewModelModule$1$6\n+ 2 Scope.kt\norg/koin/core/scope/Scope\n*L\n1#1,66:1\n132#2,5:67\n*S KotlinDebug\n*F\n+ 1 ViewModelModule.kt\ncom/video/tv/player/di/ViewModelModuleKt$viewModelModule$1$6\n*L\n44#1:67,5\n*E\n")
public final class RepoViewModelFactory9 extends Lambda<DashboardViewModel>
        implements Function2<Scope, ParametersHolder, DashboardViewModel> {
    /**
     * The module builder passes this one stateless instance as DashboardViewModel's definition.
     */
    public static final RepoViewModelFactory9 INSTANCE = new RepoViewModelFactory9();

    public RepoViewModelFactory9() {
        super(2);
    }

    @Override
    @NotNull
    public final DashboardViewModel invoke(@NotNull Scope viewModel,
                                                @NotNull ParametersHolder it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The cast is to the class that was requested, and the only definition indexed for that
        // class returns an ApiRepository. The repository is shared, but each DashboardViewModel is
        // new.
        return new DashboardViewModel((ApiRepository) viewModel.get(Reflection.getOrCreateKotlinClass(ApiRepository.class), null, null));
    }
}
