/*
 * Serves MultiScreenViewModel's Kind.Factory definition; every lookup runs invoke and returns a
 * new view model built around the single AppData.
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

/**
 * Builds MultiScreenViewModel from the AppData that viewModel.get returns for AppData.class. The
 * cast holds because UtilsSingletonFactory, registered for that class, returns AppData.
 */
@SourceDebugExtension("SMAP\nViewModelModule.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ViewModelModule.kt\ncom/video/tv/player/di/ViewModelModuleKt$viewModelModule$1$20\n+ 2 Scope.kt\norg/koin/core/scope/Scope\n*L\n1#1,66:1\n132#2,5:67\n*S KotlinDebug\n*F\n+ 1 ViewModelModule.kt\ncom/video/tv/player/di/ViewModelModuleKt$viewModelModule$1$20\n*L\n58#1:67,5\n*E\n")
public final class UtilsViewModelFactory2 extends Lambda<MultiScreenViewModel>
        implements Function2<Scope, ParametersHolder, MultiScreenViewModel> {
    /**
     * Kept as one shared instance because it has no fields; the module builder passes it as the
     * definition.
     */
    public static final UtilsViewModelFactory2 INSTANCE = new UtilsViewModelFactory2();

    public UtilsViewModelFactory2() {
        super(2);
    }

    @Override
    @NotNull
    public final MultiScreenViewModel invoke(@NotNull Scope viewModel,
                                             @NotNull ParametersHolder it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // If no AppData definition is indexed, get throws before the constructor runs. Otherwise
        // all MultiScreenViewModels share the same AppData with the other AppData-based view
        // models.
        return new MultiScreenViewModel((AppData) viewModel.get(Reflection.getOrCreateKotlinClass(AppData.class), null, null));
    }
}
