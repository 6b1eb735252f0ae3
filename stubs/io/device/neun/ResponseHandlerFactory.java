package io.device.neun;

import org.apache.http.client.ResponseHandler;

/** Stand-in: an unidentified HTTP library's factory of response handlers, each writing its body into the given buffer. */
public interface ResponseHandlerFactory<T> {
    ResponseHandler<T> createHandler(ByteSink contentBuffer);
}
