package io.device.neun;

import org.apache.http.impl.cookie.RFC2109DomainHandler;

/** Stand-in: the shrunk name under which the code makes HttpClient's RFC2109DomainHandler; the real one does the work. */
public class z59 extends RFC2109DomainHandler {}
