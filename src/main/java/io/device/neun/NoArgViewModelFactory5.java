/*
 * Supplies the MoviesViewModel factory definition; Koin calls invoke on each request, so two
 * lookups yield two distinct objects.
 */
package io.device.neun;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * Builds MoviesViewModel with no arguments. Neither parameter is used beyond the null checks
 * below.
 */
public final class NoArgViewModelFactory5 extends Lambda<MoviesViewModel>
        implements Function2<Scope, ParametersHolder, MoviesViewModel> {
    /**
     * This single instance is the one the module builder places in the MoviesViewModel
     * BeanDefinition.
     */
    public static final NoArgViewModelFactory5 INSTANCE = new NoArgViewModelFactory5();

    public NoArgViewModelFactory5() {
        super(2);
    }

    @Override
    @NotNull
    public final MoviesViewModel invoke(@NotNull Scope viewModel,
                                                @NotNull ParametersHolder it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The construction does not depend on the scope, so it works in any scope Koin chooses to
        // call it from.
        return new MoviesViewModel();
    }
}
