package io.device.neun;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ServiceLazyGetter extends Lambda implements Function0<LoginAnalytics> {
  public final ServiceOwner owner;
  public ServiceLazyGetter(ServiceOwner o) {
    // 0 is the arity, matching Function0, whose invoke takes no arguments.
    super(0);
    owner = o;
  }

  // Resolves from the owner's own scope when it has one, otherwise from the global registry.
  @Override
  public final LoginAnalytics invoke() {
    if (!(owner instanceof OwnerHolder)) {
      return (LoginAnalytics) ServiceLocator.Companion.getContext(owner).context.registry.resolve(Reflection.getOrCreateKotlinClass(LoginAnalytics.class), null, null);
    }

    return (LoginAnalytics) ((OwnerHolder) owner).getScope().resolve(Reflection.getOrCreateKotlinClass(LoginAnalytics.class), null, null);
  }
}
