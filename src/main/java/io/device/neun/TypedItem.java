/*
 * Item contract that adds a required type and an active flag to BaseItem.
 */
package io.device.neun;

import androidx.annotation.NonNull;

public interface TypedItem extends BaseItem
{
 @NonNull
 ItemType getType();

 boolean isActive();
}
