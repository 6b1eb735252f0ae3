package io.device.neun;

/** Stand-in: the renamed name of a marker annotation (Guava's @ElementTypesAreNonnullByDefault on SortedTable); it carries nothing. */
public @interface MarkerAnnotation {}
