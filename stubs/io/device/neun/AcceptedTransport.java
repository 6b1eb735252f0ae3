package io.device.neun;

import android.bluetooth.BluetoothSocket;
import java.io.IOException;

/** Stand-in: the device-discovery SDK's transport over a Bluetooth socket that a server accepted: it reads and writes the socket's streams. */
public class AcceptedTransport extends StreamTransport {
    public final BluetoothSocket socket;

    public AcceptedTransport(BluetoothSocket socket) throws IOException {
        this.socket = socket;
        inputStream = socket.getInputStream();
        outputStream = socket.getOutputStream();
    }

    @Override
    public boolean isOpen() {
        return socket.isConnected();
    }

    @Override
    public void close() {
        super.close();
        try {
            socket.close();
        } catch (IOException e) {
            Log2.warn("TBluetoothSocket", "Failed to close socket", e);
        }
    }
}
