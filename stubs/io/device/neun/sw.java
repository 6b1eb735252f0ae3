package io.device.neun;

import org.apache.http.auth.AuthScheme;

/** Stand-in: the shrunk name under which the code returns HttpClient's AuthScheme. */
public interface sw extends AuthScheme {}
