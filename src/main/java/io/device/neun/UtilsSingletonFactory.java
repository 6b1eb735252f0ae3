/*
 * Creates the AppData object that the module holds as a singleton. It is then shared by
 * HomeViewModel, PlayerViewModel, MultiScreenViewModel and LiveTvViewModel.
 */
package io.device.neun;

import com.galvalio.purpleneu.utils.AppData;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

public final class UtilsSingletonFactory extends Lambda<AppData>
        implements Function2<Scope, ParametersHolder, AppData> {
    public static final UtilsSingletonFactory INSTANCE = new UtilsSingletonFactory();

    public UtilsSingletonFactory() {
        super(2);
    }

    @Override
    @NotNull
    public final AppData invoke(@NotNull Scope single,
                                     @NotNull ParametersHolder it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // No dependencies are resolved, so AppData can be created independently of the network
        // singletons.
        return new AppData();
    }
}
