/*
 * Backs the SearchViewModel entry of ViewModelModuleBuilder's module; under Kind.Factory, each
 * lookup calls invoke and returns a new instance.
 */
package io.device.neun;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * Builds SearchViewModel with no arguments. Neither parameter is used beyond the null checks
 * below.
 */
public final class NoArgViewModelFactory3 extends Lambda<SearchViewModel>
        implements Function2<Scope, ParametersHolder, SearchViewModel> {
    public static final NoArgViewModelFactory3 INSTANCE = new NoArgViewModelFactory3();

    public NoArgViewModelFactory3() {
        // The 2 tells the Kotlin Lambda base that invoke takes two arguments.
        super(2);
    }

    @Override
    @NotNull
    public final SearchViewModel invoke(@NotNull Scope viewModel,
                                                @NotNull ParametersHolder it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // No singleton is resolved, so a SearchViewModel can be built even when ApiRepository or
        // AppData could not be.
        return new SearchViewModel();
    }
}
