package io.device.neun;

/** Stand-in: an item's type in an unidentified library (TypedItem returns it, ItemState compares it by identity); no member is called. */
public interface ItemType {}
