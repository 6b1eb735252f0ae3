package io.device.neun;

/** Stand-in: the item type of an unidentified library that TypedItem returns; no member is called. */
public interface ItemType {}
