package io.device.neun;

/** Stand-in: the name by which Annotatable (kotlin-reflect's internal Java-structure model) looks up an annotation; no member is called. */
public interface AnnotationKey {}
