package io.device.neun;

import org.apache.http.impl.cookie.BasicPathHandler;

/** Stand-in: the shrunk name under which the code makes HttpClient's BasicPathHandler; the real one does the work. */
public class j50 extends BasicPathHandler {}
