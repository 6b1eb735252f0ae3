/*
 * Provides HomeRowViewModel for its Kind.Factory definition; each Koin lookup calls invoke and
 * receives a fresh instance.
 */
package io.device.neun;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * Builds HomeRowViewModel with no arguments. Neither parameter is used beyond the null checks
 * below.
 */
public final class NoArgViewModelFactory7 extends Lambda<HomeRowViewModel>
        implements Function2<Scope, ParametersHolder, HomeRowViewModel> {
    /**
     * The module builder passes this shared, field-free instance as the HomeRowViewModel
     * definition.
     */
    public static final NoArgViewModelFactory7 INSTANCE = new NoArgViewModelFactory7();

    public NoArgViewModelFactory7() {
        super(2);
    }

    @Override
    @NotNull
    public final HomeRowViewModel invoke(@NotNull Scope viewModel,
                                                 @NotNull ParametersHolder it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Requests nothing from the scope, unlike HomeViewModel's factory, which needs AppData and
        // ApiRepository.
        return new HomeRowViewModel();
    }
}
