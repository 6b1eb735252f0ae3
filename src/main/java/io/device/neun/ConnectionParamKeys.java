/*
 * Holds string keys for HTTP connection and socket settings: timeouts, buffer size, keep-alive,
 * linger, address reuse, TCP no-delay, stale checking and header and line limits. The interface is
 * deprecated and declares only constants.
 */
package io.device.neun;

@Deprecated
public interface ConnectionParamKeys {
    String CONNECTION_MAX_HEADER_COUNT = "http.connection.max-header-count";
    String CONNECTION_MAX_LINE_LENGTH = "http.connection.max-line-length";
    String CONNECTION_MIN_CHUNK_LIMIT = "http.connection.min-chunk-limit";
    String CONNECTION_STALE_CHECK = "http.connection.stalecheck";
    String CONNECTION_TIMEOUT = "http.connection.timeout";
    String SOCKET_BUFFER_SIZE = "http.socket.buffer-size";
    String SOCKET_KEEPALIVE = "http.socket.keepalive";
    String SOCKET_LINGER = "http.socket.linger";
    String SOCKET_REUSE_ADDR = "http.socket.reuseaddr";
    String SOCKET_TIMEOUT = "http.socket.timeout";
    String TCP_NODELAY = "http.tcp.nodelay";
}
