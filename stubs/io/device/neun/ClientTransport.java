package io.device.neun;

import android.bluetooth.BluetoothSocket;

/** Stand-in: the device-discovery SDK's client transport over a Bluetooth socket; it connects to no device in this build: opening fails with the SDK's transport exception. */
public class ClientTransport extends Transport {
    public final BluetoothSocket socket;

    public ClientTransport(BluetoothSocket socket) {
        this.socket = socket;
    }

    @Override
    public boolean isOpen() {
        return false;
    }

    @Override
    public void open() throws TransportException {
        throw new TransportException(1, "Bluetooth connections are not available");
    }

    @Override
    public void close() {
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws TransportException {
        throw new TransportException(1, "Transport is not open");
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws TransportException {
        throw new TransportException(1, "Transport is not open");
    }
}
