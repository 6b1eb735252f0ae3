package io.device.neun;

/** Stand-in: a member-less keep annotation of Play services (unidentified), named by GoogleAuthScopes. */
public @interface KeepClassMembers {}
