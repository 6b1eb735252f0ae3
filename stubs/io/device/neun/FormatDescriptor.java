package io.device.neun;

/** Stand-in: the type descriptor of an unidentified library that MemberSignature keeps for its key and value; only equals and hashCode are used. */
public interface FormatDescriptor {}
