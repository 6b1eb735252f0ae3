/*
 * Registered under Kind.Factory by ViewModelModuleBuilder, so every request for SettingsViewModel
 * reaches invoke and gets a new object that shares nothing with earlier ones.
 */
package io.device.neun;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * Builds SettingsViewModel with no arguments. Neither the scope nor the parameters are read beyond the null checks.
 */
public final class NoArgViewModelFactory2 extends Lambda<SettingsViewModel>
        implements Function2<Scope, ParametersHolder, SettingsViewModel> {
    /**
     * Stateless, so the module builder passes this single shared instance as the definition.
     */
    public static final NoArgViewModelFactory2 INSTANCE = new NoArgViewModelFactory2();

    public NoArgViewModelFactory2() {
        super(2);
    }

    @Override
    @NotNull
    public final SettingsViewModel invoke(@NotNull Scope viewModel,
                                                @NotNull ParametersHolder it) {
        // Throws NullPointerException before construction when Koin passes a null scope.
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new SettingsViewModel();
    }
}
