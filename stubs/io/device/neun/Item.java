package io.device.neun;

/** Stand-in: an unidentified library's item that ItemComparison compares; its fields are read through an Accessor. */
public interface Item {}
