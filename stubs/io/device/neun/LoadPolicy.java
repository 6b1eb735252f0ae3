package io.device.neun;

/** Stand-in: an unidentified library's load policy of TypedArgs; only the default is named. */
public enum LoadPolicy { DEFAULT }
