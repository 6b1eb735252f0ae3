/*
 * Serves the SeriesViewModel factory definition; each lookup through Koin calls invoke once and
 * gets an unshared SeriesViewModel.
 */
package io.device.neun;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * Builds SeriesViewModel with no arguments. Neither parameter is used beyond the null checks
 * below.
 */
public final class NoArgViewModelFactory4 extends Lambda<SeriesViewModel>
        implements Function2<Scope, ParametersHolder, SeriesViewModel> {
    /**
     * The module builder reads this field when it registers SeriesViewModel; no other instance is
     * needed because the object keeps no fields.
     */
    public static final NoArgViewModelFactory4 INSTANCE = new NoArgViewModelFactory4();

    public NoArgViewModelFactory4() {
        super(2);
    }

    @Override
    @NotNull
    public final SeriesViewModel invoke(@NotNull Scope viewModel,
                                                @NotNull ParametersHolder it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // No dependency is requested from the scope, so this never triggers creation of any of the
        // module's singletons.
        return new SeriesViewModel();
    }
}
