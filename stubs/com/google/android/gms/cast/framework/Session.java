package com.google.android.gms.cast.framework;

/**
 * Stand-in: the Cast framework's session (play-services-cast-framework is not served by any
 * registry). SessionListener only names the type as its bound; no member is called.
 */
public abstract class Session {}
