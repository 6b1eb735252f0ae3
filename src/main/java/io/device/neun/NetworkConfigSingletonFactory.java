/*
 * Creates the NetworkConfig that the module registers as a singleton; ApiClientSingletonFactory
 * later resolves it and hands it to ClientFactory.
 */
package io.device.neun;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

public final class NetworkConfigSingletonFactory extends Lambda<NetworkConfig>
        implements Function2<Scope, ParametersHolder, NetworkConfig> {
    public static final NetworkConfigSingletonFactory INSTANCE = new NetworkConfigSingletonFactory();

    public NetworkConfigSingletonFactory() {
        super(2);
    }

    @Override
    @NotNull
    public final NetworkConfig invoke(@NotNull Scope single,
                                           @NotNull ParametersHolder it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Nothing is taken from the scope, so this is the end of the NetworkConfig, ApiClient and
        // ApiRepository chain and can run before either of the other two.
        return new NetworkConfig();
    }
}
