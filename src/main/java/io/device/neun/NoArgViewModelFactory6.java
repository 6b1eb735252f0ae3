/*
 * Backs the MovieDetailsViewModel entry registered as Kind.Factory, so each request for the view
 * model runs invoke and receives a new instance.
 */
package io.device.neun;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * Builds MovieDetailsViewModel with no arguments. Neither the scope nor the parameters are read beyond the null checks.
 */
public final class NoArgViewModelFactory6 extends Lambda<MovieDetailsViewModel>
        implements Function2<Scope, ParametersHolder, MovieDetailsViewModel> {
    public static final NoArgViewModelFactory6 INSTANCE = new NoArgViewModelFactory6();

    public NoArgViewModelFactory6() {
        // Arity 2, matching Function2, as the Kotlin Lambda base class requires.
        super(2);
    }

    @Override
    @NotNull
    public final MovieDetailsViewModel invoke(@NotNull Scope viewModel,
                                                     @NotNull ParametersHolder it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // No singleton is resolved, so this never triggers ApiRepository, ApiClient or AppData
        // creation.
        return new MovieDetailsViewModel();
    }
}
