package io.device.neun;

import org.apache.http.cookie.CookieSpec;

/** Stand-in: the shrunk name under which the code returns HttpClient's CookieSpec. */
public interface al1 extends CookieSpec {}
