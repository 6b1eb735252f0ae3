package io.device.neun;

/** Stand-in: the renamed name of a member-less marker annotation (Guava's @ElementTypesAreNonnullByDefault on SortedTable; DiscoveryAnnotation carries it too); it carries nothing. */
public @interface MarkerAnnotation {}
