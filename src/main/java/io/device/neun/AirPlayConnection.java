/*
 * Connects to one device at port 7000 and pairs with it. The constructor builds a qe client from
 * the ip and config.k(). connect() asks that client for a Socket; when that throws, it blocks and
 * polls state until submitPairingCode, running on its own thread, moves state out of CONNECTING.
 * Listener callbacks report pairing, connection, failure and disconnection. sendCommand sends GET,
 * POST and PUT requests over the stored socket on a new thread per call, and posts results or
 * errors to each command's response listener.
 */
package io.device.neun;

import android.annotation.SuppressLint;

import com.connectsdk.core.Util;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.command.ServiceCommand;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.command.ServiceSubscription;
import com.connectsdk.service.command.URLServiceSubscription;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Objects;

import org.json.JSONObject;

@SuppressLint("DefaultLocale")
public class AirPlayConnection implements ServiceCommand.ServiceCommandProcessor {
    public interface Listener {
        void onConnected(DeviceService.i deviceService);

        void onDisconnected(ServiceCommandError error);

        void onFailed(ServiceCommandError error);

        void onPaired();

        void onPairingRequired(ServiceCommandError error);

        Boolean onMessage(JSONObject json);
    }

    public se config;
    /**
     * Volatile because connect() polls this field while other threads write it.
     */
    public volatile State state;
    public DeviceService.i serviceInfo;
    public Socket socket;
    /**
     * Read only in the constructor, so changing it afterwards does not change the client's
     * address.
     */
    public int port = 7000;
    public Listener listener;
    public qe client;

    public String getDeviceId() {
        return config.k();
    }

    public AirPlayConnection(se config, DeviceService.i info, String ip) {
        this.state = State.INITIAL;
        this.serviceInfo = info;
        this.config = config;

        // An empty stored id is replaced with qe.j() and written back to config before the client
        // is created, so the client and getDeviceId both see the replacement.
        if ("".equals(this.config.k())) {
            this.config.l(qe.j());
        }

        this.client = new qe(new InetSocketAddress(ip, port), this.config.k());
    }

    public void connect() {
        // The check and the switch to CONNECTING happen under the lock, so of two concurrent calls
        // only one proceeds; a call made in any state other than INITIAL returns without effect.
        synchronized (this) {
            if (state != State.INITIAL) {
                String tag = Util.T;
                Objects.toString(state);
                return;
            }
            state = State.CONNECTING;
        }
        try {
            // When b() returns a socket, state becomes REGISTERED, which also lets the wait loop
            // below exit at once.
            socket = this.client.b();
            state = State.REGISTERED;
            if (listener != null) {
                listener.onPaired();
            }
        } catch (Exception e) {
            try {
                // If b() throws, k() is called and onConnected fires while state stays CONNECTING,
                // so the wait loop then holds this thread until a pairing code is submitted.
                this.client.k();
                if (listener != null) {
                    listener.onConnected(this.serviceInfo);
                }
            } catch (Exception e1) {
                e1.printStackTrace();
                if (listener != null) {
                    listener.onFailed(new ServiceCommandError(e1.toString()));
                }
            }
        }

        // Polls every 100 ms: after 201 sleeps, about 20 seconds, it reports Pairing Timeout and
        // stops. An interrupt reports a failure and keeps waiting, still counting toward that
        // limit. The loop ends early once another thread sets state away from CONNECTING.
        int delayRetry = 0;
        while (state == State.CONNECTING) {
            delayRetry++;

            try {
                Thread.sleep(100);

                if (delayRetry <= 200)
                    continue;
                else if (listener != null)
                    listener.onFailed(new ServiceCommandError("Pairing Timeout"));
            } catch (InterruptedException e) {
                e.printStackTrace();
                if (listener != null) {
                    listener.onFailed(new ServiceCommandError(e.toString()));
                }
                continue;
            }

            break;
        }
    }

    /**
     * Clears the device info, config and client and resets to INITIAL before closing the socket; a
     * close error is only printed.
     */
    public void disconnect() {
        serviceInfo = null;
        config = null;
        client = null;
        state = State.INITIAL;

        try {
            if (socket != null)
                socket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public State getState() {
        return state;
    }

    public boolean isRegistered() {
        return getState() == State.REGISTERED;
    }

    public void handleError(ServiceCommandError error) {
        this.state = State.INITIAL;

        if (this.listener != null)
            this.listener.onDisconnected(error);
    }

    public void submitPairingCode(final String code) {

        // Runs on its own thread so connect()'s polling loop can see the outcome: success sets
        // REGISTERED, any exception sets INITIAL, and either value ends that loop.
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    client.i(code);

                    socket = client.b();

                    state = State.REGISTERED;

                    if (listener != null)
                        listener.onPaired();
                } catch (Exception e) {
                    state = State.INITIAL;

                    e.printStackTrace();

                    if (listener != null)
                        listener.onFailed(new ServiceCommandError(e.toString()));
                }
            }
        }).start();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void sendCommand(final ServiceCommand<?> request) {
        // Each command gets its own thread. The payload is cast to byte[] and used as the body for
        // POST and PUT; GET sends none. Any other HTTP method matches no branch, so its listener
        // gets neither success nor error.
        new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] payload = (byte[]) request.getPayload();
                String path = request.getTarget();
                try {
                    if (request.getHttpMethod().equalsIgnoreCase("GET")) {
                        final String postResult = ax.c(socket, path);
                        Util.postSuccess(request.getResponseListener(), postResult);
                    } else if (request.getHttpMethod().equalsIgnoreCase("POST")) {
                        final String postResult = ax.d(socket, path, "application/x-apple-binary-plist", payload);
                        Util.postSuccess(request.getResponseListener(), postResult);
                    } else if (request.getHttpMethod().equalsIgnoreCase("PUT")) {
                        final String putResult = ax.e(socket, path, "application/x-apple-binary-plist", payload);
                        Util.postSuccess(request.getResponseListener(), putResult);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // Only IOException is mapped. The last space-separated word of its message is
                    // parsed as a status code, so a message ending in 404 yields getError(404). A
                    // null message gives an empty array, and a last word that is not a number
                    // fails to parse; both fall back to an error built from the exception text.
                    String messageString = e.getMessage();
                    String[] messageWords = messageString == null ? new String[0] : messageString.split(" ");
                    ServiceCommandError error;
                    try {
                        int statusCode = Integer.parseInt(messageWords[messageWords.length - 1]);
                        error = ServiceCommandError.getError(statusCode);
                    } catch (NumberFormatException | ArrayIndexOutOfBoundsException ex) {
                        error = new ServiceCommandError(e.toString());
                    }
                    Util.postError(request.getResponseListener(), error);
                }
            }
        }).start();
    }

    @Override
    public void unsubscribe(URLServiceSubscription<?> subscription) {

    }

    @Override
    public void unsubscribe(ServiceSubscription<?> subscription) {

    }

    /**
     * connect() moves INITIAL to CONNECTING and then REGISTERED; handleError, disconnect and a
     * failed pairing code return to INITIAL.
     */
    public enum State {
        NONE,
        INITIAL,
        CONNECTING,
        REGISTERING,
        REGISTERED,
        DISCONNECTING
    }


}
