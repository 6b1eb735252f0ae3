package io.device.neun;

import java.util.Collection;
import java.util.List;

/** Stand-in: kotlin-reflect's TypeConstructor (renamed siblings): what a type is made from, with its parameters and supertypes. */
public interface TypeConstructor {
    ClassifierDescriptor getDeclarationDescriptor();

    boolean isDenotable();

    List<TypeParameter> getParameters();

    KotlinBuiltIns getBuiltIns();

    Collection<AbstractType> getSupertypes();

    TypeConstructor refine(KotlinTypeRefiner kotlinTypeRefiner);
}
