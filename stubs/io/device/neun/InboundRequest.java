package io.device.neun;

/** Stand-in: an unidentified server library's incoming request, as a RequestFilter sees it: its path. */
public interface InboundRequest {
    String getPath();
}
