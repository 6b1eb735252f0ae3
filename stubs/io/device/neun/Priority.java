package io.device.neun;

/** Stand-in: an unidentified library's priority of a dispatched request; only the default is named. */
public enum Priority { DEFAULT }
