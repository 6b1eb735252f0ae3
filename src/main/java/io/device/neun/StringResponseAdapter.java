package io.device.neun;

import java.io.IOException;
import org.apache.http.HttpEntity;

/**
 * <code>ResponseAdapter</code> that reads the response entity as a <code>String</code>.
 */
@ThreadSafe(threading = ThreadingBehavior.IMMUTABLE)
public class StringResponseAdapter extends ResponseAdapter<String> {

    /**
     * Reads the entity body as a String through StringConverter.
     */
    @Override
    public String read(final HttpEntity entity) throws IOException {
        return StringConverter.read(entity);
    }

    @Override
    public String handleResponse(final ResponseMessage response) throws ResponseException, IOException {
        // Delegates unchanged to the base class.
        return super.handleResponse(response);
    }

}
