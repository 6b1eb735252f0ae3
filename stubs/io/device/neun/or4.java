package io.device.neun;

import org.apache.http.protocol.HttpContext;

/** Stand-in: the shrunk name under which the code takes HttpClient's HttpContext. */
public interface or4 extends HttpContext {}
