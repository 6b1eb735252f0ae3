package io.device.neun;

import org.apache.http.impl.cookie.BasicMaxAgeHandler;

/** Stand-in: the shrunk name under which the code makes HttpClient's BasicMaxAgeHandler; the real one does the work. */
public class g50 extends BasicMaxAgeHandler {}
