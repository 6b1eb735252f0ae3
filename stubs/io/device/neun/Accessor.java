package io.device.neun;

/** Stand-in: an unidentified library's reader of one field of an item. */
public interface Accessor {
    Object get(Item item);
}
