/*
 * Reads an HTTP response body into a String. AbstractResponseHandler.handleResponse throws
 * HttpResponseException for status codes 300 and above, and returns null when there is no entity.
 * Otherwise it calls handleEntity.
 */
package io.device.neun;

import java.io.IOException;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.annotation.Contract;
import org.apache.http.annotation.ThreadingBehavior;
import org.apache.http.client.HttpResponseException;
import org.apache.http.impl.client.AbstractResponseHandler;
import org.apache.http.util.EntityUtils;

/**
 * <code>ResponseAdapter</code> that reads the response entity as a <code>String</code>.
 */
@Contract(threading = ThreadingBehavior.IMMUTABLE)
public class StringResponseAdapter extends AbstractResponseHandler<String> {

    @Override
    public String handleEntity(final HttpEntity entity) throws IOException {
        // The charset comes from the entity's content type, with ISO-8859-1 used when none is
        // given.
        return EntityUtils.toString(entity);
    }

    @Override
    public String handleResponse(final HttpResponse response) throws HttpResponseException, IOException {
        // Only delegates, so the status and entity handling are exactly those of
        // AbstractResponseHandler.
        return super.handleResponse(response);
    }

}
