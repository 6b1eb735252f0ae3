/*
 * Supplies LiveTvViewModel for its Kind.Factory definition; each request produces a new instance
 * that holds the shared AppData resolved from the scope.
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
 * Builds LiveTvViewModel from the AppData that viewModel.get returns for AppData.class. The cast
 * holds because UtilsSingletonFactory, registered for that class, returns a new AppData.
 */
@SourceDebugExtension("SMAP\nViewModelModule.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ViewModelModule.kt\ncom/video/tv/player/di/ViewModelModuleKt$viewModelModule$1$9\n+ 2 Scope.kt\norg/koin/core/scope/Scope\n*L\n1#1,66:1\n132#2,5:67\n*S KotlinDebug\n*F\n+ 1 ViewModelModule.kt\ncom/video/tv/player/di/ViewModelModuleKt$viewModelModule$1$9\n*L\n47#1:67,5\n*E\n")
public final class UtilsViewModelFactory3 extends Lambda<LiveTvViewModel>
        implements Function2<Scope, ParametersHolder, LiveTvViewModel> {
    /**
     * The module builder registers this one stateless object as the LiveTvViewModel definition.
     */
    public static final UtilsViewModelFactory3 INSTANCE = new UtilsViewModelFactory3();

    public UtilsViewModelFactory3() {
        super(2);
    }

    @Override
    @NotNull
    public final LiveTvViewModel invoke(@NotNull Scope viewModel,
                                        @NotNull ParametersHolder it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // AppData is resolved by class with no qualifier. Its first resolution anywhere runs
        // UtilsSingletonFactory, and later ones return the stored instance without touching
        // ApiRepository.
        return new LiveTvViewModel((AppData) viewModel.get(Reflection.getOrCreateKotlinClass(AppData.class), null, null));
    }
}
