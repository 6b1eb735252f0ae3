/*
 * Decides overridability between two callables only when both are same-named properties, judging
 * purely by Java-static status: both static is overridable, exactly one static is incompatible.
 * Every other pair gets UNKNOWN, leaving the decision to other conditions.
 */
package io.device.neun;

import androidx.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.NonNull;

public final class OverridabilityChecker implements OverridabilityCondition {

    @Override
    @NonNull
    public OverridabilityCondition.Result isOverridable(@NonNull CallableDescriptor superDescriptor, @NonNull CallableDescriptor subDescriptor,
                   @Nullable ClassDescriptor ex) {
        Intrinsics.checkNotNullParameter(superDescriptor, "superDescriptor");
        Intrinsics.checkNotNullParameter(subDescriptor, "subDescriptor");

        // Non-properties, or a property paired with a non-property, are not judged here.
        if (!(subDescriptor instanceof PropertyDescriptor && superDescriptor instanceof PropertyDescriptor)) {
            return OverridabilityCondition.Result.UNKNOWN;
        }

        // Differently named properties are not an override pair this check can speak to.
        if (!Intrinsics.areEqual(((PropertyDescriptor) subDescriptor).getName(), ((PropertyDescriptor) superDescriptor).getName())) {
            return OverridabilityCondition.Result.UNKNOWN;
        }

        boolean superIsJavaStatic = JavaPropertyChecks.isJavaStatic((PropertyDescriptor) superDescriptor);
        boolean subIsJavaStatic = JavaPropertyChecks.isJavaStatic((PropertyDescriptor) subDescriptor);

        if (superIsJavaStatic && subIsJavaStatic) {
            return OverridabilityCondition.Result.OVERRIDABLE;
        }

        if (superIsJavaStatic || subIsJavaStatic) {
            return OverridabilityCondition.Result.INCOMPATIBLE;
        }

        // Neither property is static, so static status gives no answer.
        return OverridabilityCondition.Result.UNKNOWN;
    }

    @NonNull
    @Override
    public OverridabilityCondition.Contract getContract() {
        return OverridabilityCondition.Contract.BOTH;
    }
}
