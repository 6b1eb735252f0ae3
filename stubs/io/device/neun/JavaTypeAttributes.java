package io.device.neun;

import java.util.Set;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** Stand-in: kotlin-reflect's internal JavaTypeAttributes, which TypeAttributesKt builds through its default-argument constructor (the flexibility and default type stay unset). */
public final class JavaTypeAttributes {
    public final TypeUsage howThisTypeIsUsed;
    public final boolean isRaw;
    public final boolean isForAnnotationParameter;
    public final Set<Result> visitedTypeParameters;

    public JavaTypeAttributes(TypeUsage howThisTypeIsUsed, Object flexibility, boolean isRaw, boolean isForAnnotationParameter,
                              Set<Result> visitedTypeParameters, Object defaultType, int mask, DefaultConstructorMarker marker) {
        this.howThisTypeIsUsed = howThisTypeIsUsed;
        this.isRaw = isRaw;
        this.isForAnnotationParameter = isForAnnotationParameter;
        this.visitedTypeParameters = visitedTypeParameters;
    }
}
