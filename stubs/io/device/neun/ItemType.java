package io.device.neun;

/** Stand-in: an item's type (TypedItem, ItemState) in an unidentified library; compared by identity, no member is called. */
public interface ItemType {}
