package io.device.neun;

/** Stand-in: the member-less constructor marker of a Play services internal that KeyFeaturePair takes. */
public final class AccessMarker {}
