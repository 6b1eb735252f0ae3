package io.device.neun;

/** Stand-in: the renamed name of androidx's @Dimension annotation (its unit: 0 dp, 1 px, 2 sp). */
public @interface DimensionSpec { int unit() default 1; }
