package io.device.neun;

import org.apache.http.params.HttpParams;

/** Stand-in: the shrunk name under which the code takes HttpClient's HttpParams. */
public interface ct4 extends HttpParams {}
