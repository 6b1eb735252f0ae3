/*
 * Builds an HTTP OPTIONS request on Apache HttpClient's request base and reads the methods a
 * server reports. The constructors only set the target URI. parseAllowedMethods walks every Allow
 * header of a response and collects each element name into a set.
 */
package io.device.neun;

import java.net.URI;
import java.util.HashSet;
import java.util.Set;
import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.HeaderIterator;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.util.Args;

public class OptionsRequest extends HttpRequestBase
{
    public final static String METHOD_NAME = "OPTIONS";

    public OptionsRequest()
    {
        super();
    }

    public OptionsRequest(final URI requestURI)
    {
        super();
        setURI(requestURI);
    }

    public OptionsRequest(final String requestURI)
    {
        super();
        // URI.create throws IllegalArgumentException for a string that is not a valid URI.
        setURI(URI.create(requestURI));
    }

    @Override
    public String getMethod()
    {
        return METHOD_NAME;
    }

    // Collects the method names listed in the response's Allow headers.
    public Set<String> parseAllowedMethods(final HttpResponse response)
    {
        Args.notNull(response, "HTTP response");

        final HeaderIterator it = response.headerIterator("Allow");
        // The HashSet drops names repeated across headers and keeps no order. A response with no
        // Allow header gives an empty set.
        final Set<String> methods = new HashSet<String>();
        while (it.hasNext()) {

            final Header header = it.nextHeader();
            // getElements splits a comma-separated value, so "GET, HEAD" yields two names.
            final HeaderElement[] elms = header.getElements();

            for (final HeaderElement elm : elms) {
                methods.add(elm.getName());
            }
        }
        return methods;
    }

}
