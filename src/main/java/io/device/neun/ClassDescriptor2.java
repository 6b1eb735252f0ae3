/*
 * Read-only description of a class declaration: its properties, functions, constructors, nested
 * classes, supertypes, type parameters, annotations and modifier flags. Only visibility, companion
 * and outer class may be null.
 */
package io.device.neun;

import java.util.Collection;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public interface ClassDescriptor2 extends ClassifierElement, ModifierOwner, TypeParameterOwner {
    @NonNull
    Collection<TypedItem> getProperties();

    boolean isAbstract();

    boolean isInterface();

    boolean isEnum();

    boolean isData();

    @NonNull
    Collection<FunctionItem> getFunctions();

    @NonNull
    Collection<TypeParameterItem> getTypeParameters();

    @NonNull
    Collection<NestedClassItem> getNestedClasses();

    @NonNull
    Collection<TypeItem> getSupertypes();

    boolean isSealed();

    @Nullable
    VisibilityKind getVisibility();

    /**
     * Constructors come back as TypeItem values, not as FunctionItem like getFunctions.
     */
    @NonNull
    Collection<TypeItem> getConstructors();

    @Nullable
    CompanionItem getCompanion();

    @NonNull
    Collection<AnnotationItem> getAnnotations();

    boolean isValue();

    /**
     * May be null, so callers must check before walking outward through enclosing classes.
     */
    @Nullable
    ClassDescriptor2 getOuterClass();
}
