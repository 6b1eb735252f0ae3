package io.device.neun;

import java.io.IOException;

/** Stand-in: the device-discovery SDK's factory of the readers that a data exporter sends data from, by file path. */
public interface ServerEventHandler {
    DataReader createReader(String path) throws IOException;
}
