package io.device.neun;

import org.apache.http.Header;

/** Stand-in: an unidentified HTTP library's record of a handled response: its status and headers (the body went to the handler's buffer). */
public final class CachedResponse {
    public final int statusCode;
    public final Header[] headers;

    public CachedResponse(int statusCode, Header[] headers) {
        this.statusCode = statusCode;
        this.headers = headers;
    }
}
