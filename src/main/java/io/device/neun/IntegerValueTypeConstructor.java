/*
 * Acts as a type constructor for an integer value. It has no declaring classifier, no type
 * parameters, and cannot be written as a type. Its supertypes are whatever list is in
 * possibleTypes, and its built-ins come from the module held in constructor. toString shows the
 * stored value.
 */
package io.device.neun;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class IntegerValueTypeConstructor implements TypeConstructor {
  /**
   * Used only by toString here.
   */
  public long value;
   @NonNull
   public ModuleDescriptor constructor;

   /**
    * Returned as is by getSupertypes, so later changes to this list show up in the supertypes.
    */
   @NonNull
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
   @NonNull
   public List<TypeParameter> getParameters() {
      return EmptyLists.LIST;
   }

   @Override
   @NonNull
   public KotlinBuiltIns getBuiltIns() {
      // Needs constructor to be assigned first, because this call goes through that field.
      return this.constructor.getBuiltIns();
   }

   @Override
   @NonNull
   public Collection<AbstractType> getSupertypes() {
      return this.possibleTypes;
   }

   @Override
   @NonNull
   public String toString() {
      return "IntegerValueType(" + this.value + ")";
   }

   @Override
   @NonNull
   public TypeConstructor refine(@NonNull KotlinTypeRefiner kotlinTypeRefiner) {
     Intrinsics.checkNotNullParameter(kotlinTypeRefiner, "kotlinTypeRefiner");
     // Refining has no effect, so the same instance is returned. The null check throws if no
     // refiner is passed.
     return this;
   }

   @Nullable
   public Void getDeclarationOrNull() {
      return null;
   }
}
