package io.device.neun;

import org.apache.http.impl.cookie.RFC2109VersionHandler;

/** Stand-in: the shrunk name under which the code makes HttpClient's RFC2109VersionHandler; the real one does the work. */
public class d69 extends RFC2109VersionHandler {}
