package io.device.neun;

/** Stand-in: a member-less meta-annotation of an unidentified library that DiscoveryAnnotation carries. */
public @interface MarkerAnnotation {}
