package io.device.neun;

/** Stand-in: an unidentified library's tag of one slot of TypedArgs; compared by equals, no member is called. */
public interface SlotTag {}
