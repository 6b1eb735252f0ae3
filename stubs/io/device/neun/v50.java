package io.device.neun;

import org.apache.http.impl.cookie.BasicSecureHandler;

/** Stand-in: the shrunk name under which the code makes HttpClient's BasicSecureHandler; the real one does the work. */
public class v50 extends BasicSecureHandler {}
