/*
 * Represents a generic type as a java.lang.reflect.ParameterizedType, built from a raw class, an
 * optional owner type and a list of type arguments. These three parts are fixed at construction
 * and drive equality, hashing and the printed name. toString and getTypeName return the same text,
 * and each argument's name is produced through TypeToStringFunction.
 */
package io.device.neun;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;
import androidx.annotation.Nullable;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.NonNull;

@SourceDebugExtension("SMAP\nTypesJVM.kt\nKotlin\n*S Kotlin\n*F\n+ 1 TypesJVM.kt\nkotlin/reflect/ParameterizedTypeImpl\n+ 2 ArraysJVM.kt\nkotlin/collections/ArraysKt__ArraysJVMKt\n*L\n1#1,230:1\n37#2,2:231\n*S KotlinDebug\n*F\n+ 1 TypesJVM.kt\nkotlin/reflect/ParameterizedTypeImpl\n*L\n190#1:231,2\n*E\n")
@KotlinSourceMarker
public final class ParameterizedTypeImpl implements ParameterizedType, ParameterizedTypeMarker {

    @NonNull
    public final Class<?> rawType;

    @Nullable
    public final Type ownerType;

    @NonNull
    public final Type[] typeArguments;

    public ParameterizedTypeImpl(@NonNull Class<?> rawType, @Nullable Type ownerType, @NonNull List<? extends Type> typeArguments) {
        Intrinsics.checkNotNullParameter(rawType, "rawType");
        Intrinsics.checkNotNullParameter(typeArguments, "typeArguments");
        this.rawType = rawType;
        this.ownerType = ownerType;
        // The arguments are copied into an array once, so later changes to the caller's list leave
        // this type unchanged.
        this.typeArguments = (Type[]) typeArguments.toArray(new Type[0]);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Accepts any ParameterizedType, not only this class, and compares the raw type, the owner
        // (two nulls count as equal) and the arguments element by element in order.
        return (other instanceof ParameterizedType) && Intrinsics.areEqual(this.rawType, ((ParameterizedType) other).getRawType()) && Intrinsics.areEqual(this.ownerType, ((ParameterizedType) other).getOwnerType()) && Arrays.equals(this.typeArguments, ((ParameterizedType) other).getActualTypeArguments());
    }

    @Override
    @NonNull
    public Type[] getActualTypeArguments() {
        return this.typeArguments;
    }

    @Override
    @Nullable
    public Type getOwnerType() {
        return this.ownerType;
    }

    @Override
    @NonNull
    public Type getRawType() {
        return this.rawType;
    }

    @Override
    @NonNull
    public String getTypeName() {
        StringBuilder sb = new StringBuilder();
        // With an owner, the name is the owner's string, then a $, then the raw class's simple
        // name (e.g. Entry under Map). Without an owner, the raw class is printed whole.
        Type type = this.ownerType;
        if (type != null) {
            sb.append(TypeUtils.typeToString(type));
            sb.append("$");
            sb.append(this.rawType.getSimpleName());
        } else {
            sb.append(TypeUtils.typeToString(this.rawType));
        }
        // The < and > brackets are added only when there is at least one argument.
        if (!(this.typeArguments.length == 0)) {
            CollectionUtil.joinTo(this.typeArguments, sb, null, "<", ">", 0, null, TypeToStringFunction.INSTANCE, 50, null);
        }
        String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder().apply(builderAction).toString()");
        return string;
    }

    @Override
    public int hashCode() {
        // XOR of the raw type, owner and argument hashes, where a null owner contributes 0.
        int hashCode = this.rawType.hashCode();
        Type type = this.ownerType;
        return hashCode ^ (type != null ? type.hashCode() : 0) ^ Arrays.hashCode(this.typeArguments);
    }

    @Override
    @NonNull
    public String toString() {
        return getTypeName();
    }
}
