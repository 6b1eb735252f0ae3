package io.device.neun;

/** Stand-in: the device-discovery SDK's handler of server events (its Thrift fork's TServerEventHandler), under the names of both its servers: the server starts, each connection gets a context before its calls and loses it at the end. */
public interface SessionHandler {
    void onStart();

    void preServe();

    ConnectionState createContext(z9b input, z9b output);

    void beforeProcess(ServerContext context, Transport input, Transport output);

    void processContext(ConnectionState context, Transport input, Transport output);

    void releaseContext(ServerContext context, z9b input, z9b output);

    void deleteContext(ConnectionState context, z9b input, z9b output);
}
