package io.device.neun;

/** Stand-in: the renamed name under which the code uses kotlin.jvm.internal.SourceDebugExtension. */
public @interface DebugSourceMap { String value(); }
