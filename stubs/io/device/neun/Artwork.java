package io.device.neun;

/** Stand-in: the artwork type of an unidentified media library that MediaItem returns; no member is called. */
public interface Artwork {}
