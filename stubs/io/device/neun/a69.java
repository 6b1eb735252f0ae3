package io.device.neun;

import org.apache.http.cookie.CommonCookieAttributeHandler;
import org.apache.http.impl.cookie.RFC2109Spec;

/** Stand-in: the shrunk name under which the code makes HttpClient's RFC2109Spec from its attribute handlers; the real one does the work. */
public class a69 extends RFC2109Spec implements al1 {
    public a69(boolean oneHeader, CommonCookieAttributeHandler... handlers) {
        super(oneHeader, handlers);
    }
}
