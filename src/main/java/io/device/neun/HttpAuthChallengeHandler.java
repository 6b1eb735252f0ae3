/*
 * Decides, for the deprecated Apache HttpClient authentication flow, whether a response asks for
 * target credentials, which challenges it carries and in which order schemes are tried. Only
 * status 401 counts as a request. Challenges come from the WWW-Authenticate headers and are parsed
 * by the inherited parser, and the scheme order comes from a response parameter when one is set.
 */
package io.device.neun;

import java.util.List;
import java.util.Map;
import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.auth.MalformedChallengeException;
import org.apache.http.impl.client.AbstractAuthenticationHandler;
import org.apache.http.protocol.HttpContext;
import org.apache.http.annotation.Contract;
import org.apache.http.annotation.ThreadingBehavior;
import org.apache.http.util.Args;

@Deprecated
@Contract(threading = ThreadingBehavior.IMMUTABLE)
public class HttpAuthChallengeHandler extends AbstractAuthenticationHandler {


    @Override
    public boolean isAuthenticationRequested(final HttpResponse response, final HttpContext context) {
        // A null response makes Args.notNull throw IllegalArgumentException.
        Args.notNull(response, "HTTP response");
        final int status = response.getStatusLine().getStatusCode();
        return status == 401;
    }

    @Override
    public Map<String, Header> getChallenges(final HttpResponse response, final HttpContext context) throws MalformedChallengeException {
        Args.notNull(response, "HTTP response");

        return parseChallenges(response.getHeaders("WWW-Authenticate"));
    }

    @Override
    public List<String> getAuthPreferences(final HttpResponse response, final HttpContext context) {

        // A list stored under this parameter name takes precedence, and when it is absent the
        // inherited default order applies.
        final List<String> schemes = (List<String>) response.getParams().getParameter("http.auth.target-scheme-pref");

        return schemes != null ? schemes : getAuthPreferences();
    }

}
