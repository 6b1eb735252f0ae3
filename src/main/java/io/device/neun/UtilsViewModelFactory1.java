/*
 * Backs PlayerViewModel's Kind.Factory definition, so each request runs invoke and yields a new
 * PlayerViewModel around the shared AppData.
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
 * Builds PlayerViewModel from the AppData that viewModel.get returns for AppData.class. The cast
 * holds because UtilsSingletonFactory, registered for that class, returns a new AppData.
 */
@SourceDebugExtension("SMAP\nViewModelModule.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ViewModelModule.kt\ncom/video/tv/player/di/ViewModelModuleKt$viewModelModule$1$16\n+ 2 Scope.kt\norg/koin/core/scope/Scope\n*L\n1#1,66:1\n132#2,5:67\n*S KotlinDebug\n*F\n+ 1 ViewModelModule.kt\ncom/video/tv/player/di/ViewModelModuleKt$viewModelModule$1$16\n*L\n54#1:67,5\n*E\n")
public final class UtilsViewModelFactory1 extends Lambda<PlayerViewModel>
        implements Function2<Scope, ParametersHolder, PlayerViewModel> {
    /**
     * This one stateless instance is the definition object the module builder registers.
     */
    public static final UtilsViewModelFactory1 INSTANCE = new UtilsViewModelFactory1();

    public UtilsViewModelFactory1() {
        super(2);
    }

    @Override
    @NotNull
    public final PlayerViewModel invoke(@NotNull Scope viewModel,
                                        @NotNull ParametersHolder it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The lookup carries no qualifier and no parameters. On the first lookup it also runs
        // UtilsSingletonFactory; afterwards the stored AppData is returned unchanged, so all
        // PlayerViewModels see the same object.
        return new PlayerViewModel((AppData) viewModel.get(Reflection.getOrCreateKotlinClass(AppData.class), null, null));
    }
}
