package io.device.neun;

/** Stand-in: a Play services API's registry that RegistrarSubscribeOperation is made for; no member is called. */
public interface ServiceRegistry {}
