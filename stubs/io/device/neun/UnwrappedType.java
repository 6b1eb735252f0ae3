package io.device.neun;

/** Stand-in: kotlin-reflect's UnwrappedType, a type with no wrapper left: it is its own underlying type. */
public abstract class UnwrappedType extends AbstractType {
    @Override
    public UnwrappedType getUnderlyingType() {
        return this;
    }
}
