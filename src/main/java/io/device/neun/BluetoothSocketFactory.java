/*
 * Builds Bluetooth RFCOMM client sockets and listening server sockets for a channel-factory
 * abstraction. Each socket is secured or unsecured depending on which of two service UUIDs it
 * uses. The factory wraps an AdapterHolder taken from the application context, and every read of
 * the adapter during start, stop, local address lookup and listening is synchronized on that
 * holder. start and stop, which onNetworkEvent also drives, start or stop the holder and set the
 * shared readiness flag. Client requests pass through option checks, then connectRoute, then
 * createSocket. Server requests build a BluetoothServerTransport, which listens as soon as it is
 * constructed and listens again after each accepted client.
 */
package io.device.neun;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import java.io.IOException;
import java.util.UUID;

public class BluetoothSocketFactory implements ChannelFactory {
    public static final String COMMUNICATION_CHANNEL_ID = "bt";
    /**
     * Passed to TransportFeatures.setFlags the first time getTransportFeatures runs.
     */
    public static final int FEATURE_FLAGS = 3;
    public static final String LOG_TAG = "TBluetoothSocketFactory";
    public static final String SECURE_SERVICE_NAME = "Amazon WhisperPlay (Secure)";
    /**
     * createSocket and listen compare against this UUID to choose the secured socket calls; any
     * other UUID gets the insecure variants.
     */
    public static final UUID SECURE_UUID = UUID.fromString("fa86d04e-afac-2dde-8a39-0800200c9a66");
    public static final boolean AVAILABLE_ON_SLEEP = false;
    public static final UUID SERVER_UUID = UUID.fromString("8ce255c0-211a-12e0-ac64-0800200c9a66");
    public static final String SERVICE_NAME = "Amazon WhisperPlay";
    /**
     * Static, so one value is shared by every instance: start can set it to true and only stop
     * sets it back to false.
     */
    public static boolean channelReady = false;
    public AdapterHolder adapterHolder;
    /**
     * Stays null until getTransportFeatures first runs; after that the same instance is returned.
     */
    public TransportFeatures transportFeatures;

    /**
     * The holder gets the application context rather than the passed context. A HolderException is
     * logged and turned into InstantiationException, so a failed adapter load makes construction
     * fail.
     */
    public BluetoothSocketFactory(Context context) throws InstantiationException {
        try {
            this.adapterHolder = new AdapterHolder(context.getApplicationContext());
        } catch (HolderException e) {
            Log2.error(LOG_TAG, "Failed to load BT Manager", e);
            throw new InstantiationException("Failed to load BT manager");
        }
    }

    /**
     * A null route throws, but a route whose hardware address is null or empty returns null
     * without throwing, so callers must handle a null transport. Otherwise the address is resolved
     * to a remote device, and the UUID and flags are passed through to createSocket unchanged.
     */
    public static Transport connectRoute(BluetoothAdapter bluetoothAdapter, AddressInfo route, UUID uuid, int flags) throws TransportException {
        if (route == null) {
            throw new TransportException("Route not supported for this device");
        }
        String str = route.hardwareAddr;
        return StringUtils4.isNullOrEmpty(str) ? null : createSocket(bluetoothAdapter.getRemoteDevice(str), uuid, flags);
    }

    /**
     * Orders factories only by comparing their TransportFeatures objects.
     */
    @Override
    public int compareTo(Transport2 transport2) {
        return getTransportFeatures().compareTo(transport2.getTransportFeatures());
    }

    public AdapterHolder getAdapterHolder() {
        AdapterHolder adapterHolder;
        synchronized (this.adapterHolder) {
            adapterHolder = this.adapterHolder;
        }
        return adapterHolder;
    }

    @Override
    public String getCommunicationChannelId() {
        return COMMUNICATION_CHANNEL_ID;
    }

    @Override
    public String getConnectionMetadata(AddressInfo route) {
        return null;
    }

    @Override
    public AddressInfo getLocalConnInfo() throws TransportException {
        synchronized (this.adapterHolder) {
            BluetoothAdapter bAdapter = this.adapterHolder.getAdapter();
            if (bAdapter == null || !bAdapter.isEnabled()) {
                throw new TransportException("Route not available via this interface");
            }
            String address = bAdapter.getAddress();
            if (address == null) {
                throw new TransportException("Route not available via this interface");
            }
            AddressInfo route = new AddressInfo();
            route.hardwareAddr = address;
            return route;
        }
    }

    @Override
    public String getLocalTransportConnInfo(Transport transport) throws TransportException {
        throw new TransportException("Operation not yet implemented");
    }

    @Override
    public AddressInfo getRouteFromConnectionMetadata(String str, Transport transport) {
        return null;
    }

    @Override
    public ListeningTransport getSecureServerTransport() throws TransportException {
        // Each call opens a new listening socket under the secure service name and UUID.
        return new BluetoothServerTransport(this.adapterHolder, SECURE_SERVICE_NAME, SECURE_UUID, 0);
    }

    @Override
    public Transport getSecureTransport(TransportOptions transportOptions) throws TransportException {
        if (transportOptions == null) {
            throw new TransportException("No transport options specified");
        }
        if (transportOptions.getRoute() == null) {
            throw new TransportException("No connection info specified");
        }
        if (transportOptions.getTimeout() != 0) {
            Log2.warn(LOG_TAG, "Attempting to set timeout on Bluetooth socket, ignored");
        }
        return connectRoute(this.adapterHolder.getAdapter(), transportOptions.getRoute(), SECURE_UUID, transportOptions.getRoute().getSecureFlags());
    }

    @Override
    public ListeningTransport getServerTransport() throws TransportException {
        return new BluetoothServerTransport(this.adapterHolder, SERVICE_NAME, SERVER_UUID, 0);
    }

    @Override
    public String getServerTransportConnInfo(ListeningTransport listeningTransport, boolean z) throws TransportException {
        throw new UnsupportedOperationException("Operation not yet implemented");
    }

    @Override
    public Transport getTransport(TransportOptions transportOptions) throws TransportException {
        if (transportOptions == null) {
            throw new TransportException("No transport options specified");
        }
        if (transportOptions.getRoute() == null) {
            throw new TransportException("No connection info specified");
        }
        if (transportOptions.getTimeout() != 0) {
            Log2.warn(LOG_TAG, "Attempting to set timeout on Bluetooth socket, ignored");
        }
        return connectRoute(this.adapterHolder.getAdapter(), transportOptions.getRoute(), SERVER_UUID, transportOptions.getRoute().getFlags());
    }

    @Override
    public TransportFeatures getTransportFeatures() {
        // Created on the first call.
        if (this.transportFeatures == null) {
            this.transportFeatures = new TransportFeatures();
            this.transportFeatures.setFlags(FEATURE_FLAGS);
        }
        return this.transportFeatures;
    }

    @Override
    public boolean isAvailableOnSleep() {
        return false;
    }

    @Override
    public boolean isChannelReady() {
        return channelReady;
    }

    @Override
    public boolean isDiscoverable() {
        return true;
    }

    @Override
    public void onNetworkEvent(NetworkEvent event) {
        if (event.isConnected()) {
            start();
        } else {
            stop();
        }
    }

    @Override
    public AddressInfo parseRoute(String str) throws TransportException {
        throw new TransportException("Operation not yet implemented");
    }

    @Override
    public void start() {
        Log2.info(LOG_TAG, "starting bluetooth factory");
        synchronized (this.adapterHolder) {
            this.adapterHolder.start();
            BluetoothAdapter bAdapter = this.adapterHolder.getAdapter();
            if (bAdapter != null && bAdapter.isEnabled() && bAdapter.getAddress() != null) {
                channelReady = true;
            }
        }
    }

    @Override
    public void stop() {
        Log2.info(LOG_TAG, "stopping bluetooth factory");
        synchronized (this.adapterHolder) {
            this.adapterHolder.stop();
            channelReady = false;
        }
    }

    @Override
    public void updateTransport(Transport transport, TransportOptions transportOptions) {
    }

    /**
     * This only creates the socket and makes no connect call. An IOException from socket creation
     * is wrapped in TransportException.
     */
    public static Transport createSocket(BluetoothDevice bluetoothDevice, UUID uuid, int flags) throws TransportException {
        try {
            BluetoothSocket rfcommSocket = SECURE_UUID.equals(uuid)
                    ? bluetoothDevice.createRfcommSocketToServiceRecord(uuid)
                    : bluetoothDevice.createInsecureRfcommSocketToServiceRecord(uuid);
            return new ClientTransport(rfcommSocket);
        } catch (IOException e) {
            throw new TransportException(e);
        }
    }

    /**
     * The cast holds because createSocket returns only ClientTransport instances.
     */
    public static ClientTransport createSocketTyped(BluetoothDevice bluetoothDevice, UUID uuid, int flags) throws TransportException {
        return (ClientTransport) createSocket(bluetoothDevice, uuid, flags);
    }

    /**
     * serverSocket becomes null once closeSocket runs, and accept treats that null state as
     * closed.
     */
    public static class BluetoothServerTransport extends ListeningTransport {
        public static String TAG = "SimpleBtServerSocket";
        public final AdapterHolder adapterHolder;
        public BluetoothServerSocket serverSocket;
        public final String serviceName;
        public final UUID serviceUuid;

        /**
         * listen runs under the holder's lock, and an IOException from opening the listening
         * socket becomes a TransportException with its own message.
         */
        public BluetoothServerTransport(AdapterHolder adapterHolder, String str, UUID uuid, int flags) throws TransportException {
            this.adapterHolder = adapterHolder;
            BluetoothAdapter bAdapter = adapterHolder.getAdapter();
            try {
                if (this.serverSocket == null) {
                    synchronized (adapterHolder) {
                        this.serverSocket = listen(adapterHolder.getAdapter(), str, uuid);
                    }
                }
                this.serviceName = str;
                this.serviceUuid = uuid;
            } catch (IOException e) {
                throw new TransportException("Failed to create BT service discovery socket", e);
            }
        }

        @Override
        public Transport accept() throws TransportException {
            BluetoothServerSocket bluetoothServerSocket = this.serverSocket;
            if (bluetoothServerSocket == null) {
                throw new TransportException(1, "No underlying server socket.");
            }
            try {
                BluetoothSocket clientSocket = bluetoothServerSocket.accept();
                // The transport is built before the reopen step, so a reopen failure discards it
                // along with the closed client socket.
                AcceptedTransport transport = new AcceptedTransport(clientSocket);
                // Reopen the listening socket so the next client can connect
                try {
                    this.serverSocket.close();
                    synchronized (this.adapterHolder) {
                        this.serverSocket = listen(this.adapterHolder.getAdapter(), this.serviceName, this.serviceUuid);
                    }
                } catch (IOException | RuntimeException reopenError) {
                    try {
                        clientSocket.close();
                    } catch (IOException closeError) {
                        Log2.error(TAG, "Failed to close accepted Bluetooth socket", closeError);
                    }
                    throw reopenError;
                }
                return transport;
            } catch (IOException e) {
                if (this.serverSocket == null) {
                    throw new TransportException(1, e);
                }
                throw new TransportException(e);
            } catch (NullPointerException e2) {
                if (this.serverSocket == null) {
                    throw new TransportException(1, e2);
                }
                throw new TransportException(e2);
            }
        }

        /**
         * Uses the same secure-or-insecure choice by UUID as createSocket, so secure clients and
         * servers match.
         */
        private static BluetoothServerSocket listen(BluetoothAdapter adapter, String name, UUID uuid) throws IOException {
            return SECURE_UUID.equals(uuid)
                    ? adapter.listenUsingRfcommWithServiceRecord(name, uuid)
                    : adapter.listenUsingInsecureRfcommWithServiceRecord(name, uuid);
        }

        @Override
        public void close() {
            closeSocket();
        }

        @Override
        public void closeSocket() {
            BluetoothServerSocket bluetoothServerSocket = this.serverSocket;
            if (bluetoothServerSocket != null) {
                this.serverSocket = null;
                try {
                    bluetoothServerSocket.close();
                } catch (IOException e) {
                    Log2.error(TAG, "Failed to close Bluetooth server socket", e);
                }
            }
        }

        @Override
        public void ensureOpen() throws TransportException {
        }
    }
}
