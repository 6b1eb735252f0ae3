package io.device.neun;

@Keep
public interface Marker {}
