package io.device.neun;

import org.apache.http.cookie.CommonCookieAttributeHandler;
import org.apache.http.impl.cookie.PublicSuffixDomainFilter;

/** Stand-in: the shrunk name under which the code calls HttpClient's PublicSuffixDomainFilter; each member hands on. */
public final class xx8 {
    private xx8() {}

    /** The handler, made to refuse cookies for public suffixes when there is a matcher. */
    public static CommonCookieAttributeHandler f(CommonCookieAttributeHandler handler, cy8 suffixes) {
        return PublicSuffixDomainFilter.decorate(handler, suffixes == null ? null : suffixes.matcher);
    }
}
