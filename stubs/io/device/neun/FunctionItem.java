package io.device.neun;

/** Stand-in: one kind of member of a class declaration (ClassDescriptor2) in an unidentified model of classes; no member is called. */
public interface FunctionItem {}
