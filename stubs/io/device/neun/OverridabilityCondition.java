package io.device.neun;

/** Stand-in: kotlin-reflect's ExternalOverridabilityCondition: one rule on whether a member may override another, and which answers it gives. */
public interface OverridabilityCondition {
    Result isOverridable(CallableDescriptor superDescriptor, CallableDescriptor subDescriptor, ClassDescriptor subClassDescriptor);

    Contract getContract();

    enum Result { OVERRIDABLE, CONFLICT, INCOMPATIBLE, UNKNOWN }

    enum Contract { CONFLICTS_ONLY, SUCCESS_ONLY, BOTH }
}
