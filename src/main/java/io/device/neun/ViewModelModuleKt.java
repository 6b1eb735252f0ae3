/*
 * Holds the one Koin module built by ViewModelModuleBuilder. The module is created when this class
 * initialises, with createdAtStart false so its singletons stay lazy.
 */
package io.device.neun;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;
import org.jetbrains.annotations.NotNull;

public final class ViewModelModuleKt {

    @NotNull
    public static final Module viewModelModule = ModuleDSLKt.module(false, ViewModelModuleBuilder.INSTANCE);

    @NotNull
    public static final Module getViewModelModule() {
        return viewModelModule;
    }
}
