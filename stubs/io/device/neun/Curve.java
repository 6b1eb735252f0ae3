package io.device.neun;

/** Stand-in: the curve type of an unidentified library that CurveFactory creates; no member is called. */
public interface Curve {}
