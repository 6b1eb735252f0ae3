package io.device.neun;

/** Stand-in: a member-less API-marker annotation of an unidentified library, named by StreamProvider. */
public @interface PublicApi {}
