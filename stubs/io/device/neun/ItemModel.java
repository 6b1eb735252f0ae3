package io.device.neun;

/** Stand-in: the model of an item that ItemState shows, in an unidentified library; compared by equals, no member is called. */
public interface ItemModel {}
