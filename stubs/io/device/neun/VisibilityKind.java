package io.device.neun;

/** Stand-in: the visibility of a class declaration (ClassDescriptor2) in an unidentified model of classes. */
public enum VisibilityKind { PUBLIC, PROTECTED, INTERNAL, PRIVATE }
