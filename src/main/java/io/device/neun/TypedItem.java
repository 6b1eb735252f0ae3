package io.device.neun;

/**
 * An item with a type and an active flag.
 */
public interface TypedItem extends BaseItem
{
 @NonNull2
 ItemType getType();

 boolean isActive();
}
