/*
 * Stateless function returning each z58's j() value; PackageFragmentProviderImpl.F maps fragments
 * through the shared INSTANCE before filtering them.
 */
package io.device.neun;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

public final class FragmentFqNameMapper extends Lambda<h24> implements Function1<z58, h24> {
   public static final FragmentFqNameMapper INSTANCE = new FragmentFqNameMapper();

   public FragmentFqNameMapper() {
      super(1);
   }

   @Override
   @NotNull
   public final h24 invoke(@NotNull z58 it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return it.j();
   }
}
