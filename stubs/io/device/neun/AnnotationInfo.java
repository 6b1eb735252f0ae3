package io.device.neun;

/** Stand-in: an annotation of kotlin-reflect's internal Java-structure model that Annotatable returns; no member is called. */
public interface AnnotationInfo {}
