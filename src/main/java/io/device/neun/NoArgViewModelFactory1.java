/*
 * ViewModelModuleBuilder registers this under Kind.Factory, so Koin calls invoke on every request
 * and each CategoryViewModel2 it hands out is a separate object.
 */
package io.device.neun;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * Builds CategoryViewModel2 with no arguments. Neither the scope nor the parameters are read beyond the null checks.
 */
public final class NoArgViewModelFactory1 extends Lambda<CategoryViewModel2>
        implements Function2<Scope, ParametersHolder, CategoryViewModel2> {
    public static final NoArgViewModelFactory1 INSTANCE = new NoArgViewModelFactory1();

    public NoArgViewModelFactory1() {
        // Arity 2 for the Kotlin Lambda base class, matching Function2's scope and parameters
        // arguments.
        super(2);
    }

    @Override
    @NotNull
    public final CategoryViewModel2 invoke(@NotNull Scope viewModel,
                                                @NotNull ParametersHolder it) {
        // A null argument throws here, so no view model is built from a bad call.
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new CategoryViewModel2();
    }
}
