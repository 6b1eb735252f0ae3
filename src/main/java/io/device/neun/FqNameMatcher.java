/*
 * Predicate over h24 values: true only when it.d() is false and it.e() equals the h24 captured at
 * construction; PackageFragmentProviderImpl.F filters with it.
 */
package io.device.neun;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

public final class FqNameMatcher extends Lambda<Boolean> implements Function1<h24, Boolean> {
    final h24 fqName;

   public FqNameMatcher(h24 fqName) {
      super(1);
      this.fqName = fqName;

   }

   @Override
   @NotNull
   public final Boolean invoke(@NotNull h24 it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return !it.d() && Intrinsics.areEqual(it.e(), this.fqName);
   }
}
