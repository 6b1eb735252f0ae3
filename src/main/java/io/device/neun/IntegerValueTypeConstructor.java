package io.device.neun;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Type constructor for an integer literal value. It has no declaration, is not denotable, and its
 * supertypes are possibleTypes.
 */
public final class IntegerValueTypeConstructor implements TypeConstructor {
  public long value;
   @NonNull2
   public ModuleDescriptor constructor;

   @NonNull2
   public ArrayList<AbstractType> possibleTypes;

   @Override
   public ClassifierDescriptor getDeclarationDescriptor() {
      return null;
   }

   @Override
   public boolean isDenotable() {
      return false;
   }

   @Override
   @NonNull2
   public List<TypeParameter> getParameters() {
      return EmptyLists.LIST;
   }

   @Override
   @NonNull2
   public KotlinBuiltIns getBuiltIns() {
      return this.constructor.getBuiltIns();
   }

   @Override
   @NonNull2
   public Collection<AbstractType> getSupertypes() {
      // Returns the field itself, so later changes to possibleTypes show through.
      return this.possibleTypes;
   }

   @Override
   @NonNull2
   public String toString() {
      // For example, value 5 prints "IntegerValueType(5)".
      return "IntegerValueType(" + this.value + ")";
   }

   @Override
   @NonNull2
   public TypeConstructor refine(@NonNull2 KotlinTypeRefiner kotlinTypeRefiner) {
     Intrinsics.checkNotNullParameter(kotlinTypeRefiner, "kotlinTypeRefiner");
     // Refinement leaves this constructor unchanged.
     return this;
   }

   @Nullable3
   public Void getDeclarationOrNull() {
      return null;
   }
}
