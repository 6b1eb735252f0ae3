/*
 * Wraps an original type variable with a nullability flag and a fixed constructor. V0 returns that
 * constructor, and w returns a member scope taken once from the original.
 */
package io.device.neun;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class StubTypeVariable extends s5 implements a2b {
   @NotNull
   public final rub constructor;
   @NotNull
   public final h37 memberScope;

   public StubTypeVariable(@NotNull ol7 originalTypeVariable, boolean isMarkedNullable, @NotNull rub constructor) {
      super(originalTypeVariable, isMarkedNullable);
      Intrinsics.checkNotNullParameter(originalTypeVariable, "originalTypeVariable");
      Intrinsics.checkNotNullParameter(constructor, "constructor");
      this.constructor = constructor;
      // Computed once in the constructor, so each copy made by f1 recomputes it from the same
      // original.
      this.memberScope = originalTypeVariable.r().i().w();
   }

   @Override
   @NotNull
   public rub V0() {
      return this.constructor;
   }

   @Override
   @NotNull
   public s5 f1(boolean newNullability) {
      return new StubTypeVariable(super.b, newNullability, this.V0());
   }

   @Override
   @NotNull
   public String toString() {
      return "Stub (BI): " + super.b + (super.c ? "?" : "");
   }

   @Override
   @NotNull
   public h37 w() {
      return this.memberScope;
   }
}
