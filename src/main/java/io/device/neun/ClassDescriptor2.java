package io.device.neun;

import java.util.Collection;
import androidx.annotation.Nullable;

/**
 * Read-only view of a class declaration. Collection getters must not return null. Visibility,
 * companion and outer class may be null.
 */
public interface ClassDescriptor2 extends ClassifierElement, ModifierOwner, TypeParameterOwner {
    @NonNull2
    Collection<TypedItem> getProperties();

    boolean isAbstract();

    boolean isInterface();

    boolean isEnum();

    boolean isData();

    @NonNull2
    Collection<FunctionItem> getFunctions();

    @NonNull2
    Collection<TypeParameterItem> getTypeParameters();

    @NonNull2
    Collection<NestedClassItem> getNestedClasses();

    @NonNull2
    Collection<TypeItem> getSupertypes();

    boolean isSealed();

    @Nullable
    VisibilityKind getVisibility();

    @NonNull2
    Collection<TypeItem> getConstructors();

    @Nullable
    CompanionItem getCompanion();

    @NonNull2
    Collection<AnnotationItem> getAnnotations();

    boolean isValue();

    @Nullable
    ClassDescriptor2 getOuterClass();
}
