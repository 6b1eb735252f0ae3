/*
 * Supplies SplashViewModel through a Kind.Factory definition; each lookup runs invoke once and
 * gets an object of its own.
 */
package io.device.neun;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * Builds SplashViewModel with no arguments. Neither parameter is used beyond the null checks
 * below.
 */
public final class NoArgViewModelFactory8 extends Lambda<SplashViewModel>
        implements Function2<Scope, ParametersHolder, SplashViewModel> {
    /**
     * One stateless instance is reused as the definition for every container that loads the
     * module.
     */
    public static final NoArgViewModelFactory8 INSTANCE = new NoArgViewModelFactory8();

    public NoArgViewModelFactory8() {
        super(2);
    }

    @Override
    @NotNull
    public final SplashViewModel invoke(@NotNull Scope viewModel,
                                                @NotNull ParametersHolder it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // No dependency lookups happen here, so this factory cannot fail for want of a registered
        // singleton.
        return new SplashViewModel();
    }
}
