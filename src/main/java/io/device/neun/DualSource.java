/*
 * Supplies two Thrift protocols to callers, a primary and a secondary.
 */
package io.device.neun;

import org.apache.thrift.protocol.TProtocol;

public interface DualSource {
    TProtocol getPrimary();

    TProtocol getSecondary();
}
