/*
 * Wraps another RequestFilter and turns away any request whose path the include/exclude matcher
 * matches; other requests get the delegate's own accept answer, while handle and emit always pass
 * straight through. The matcher is built lazily from the current excludes and includes, and each
 * setter drops it so that the next check rebuilds it from the new lists.
 */
package io.device.neun;

import java.util.Collection;

@Deprecated
public class ExclusionFilter implements RequestFilter
{
    /**
     * Assigning includes or excludes directly, rather than through the setters, leaves any
     * existing matcher in place, so it keeps matching against the old lists.
     */
    public Collection<String> includes;
    public Collection<String> excludes;
    public IncludeExcludeMatcher matcher;
    public final RequestFilter delegate;

    public ExclusionFilter(final RequestFilter delegate)
    {
        this.delegate = delegate;
    }

    @Override
    public boolean accept(final InboundRequest request, final OutboundResponse response)
    {
        if (isExcluded(request))
        {
            return false;
        }

        return delegate.accept(request, response);
    }

    @Override
    public void handle(final InboundRequest request, final OutboundResponse response) throws FilterException
    {
        delegate.handle(request, response);
    }

    @Override
    public void emit(final OutputTarget output, final String message) throws FilterException
    {
        delegate.emit(output, message);
    }

    public final boolean isExcluded(final InboundRequest request)
    {
        if (matcher == null)
        {
            // Built on first use, or on the first check after a setter cleared it; excludes go in
            // as the first argument and includes as the second.
            matcher = new IncludeExcludeMatcher(excludes, includes);
        }

        return matcher.matches(request.getPath(), null);
    }

    public void setIncludes(Collection<String> i)
    {
        includes = i;
        matcher = null;
    }

    public void setExcludes(Collection<String> e)
    {
        excludes = e;
        matcher = null;
    }
}
