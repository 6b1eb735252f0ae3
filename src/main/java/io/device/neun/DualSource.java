package io.device.neun;

/**
 * Pairs a primary protocol with a secondary one.
 */
public interface DualSource {
    TProtocol getPrimary();

    TProtocol getSecondary();
}
