package io.device.neun;

import org.json.JSONObject;

/**
 * Stand-in: the Cast framework's RemoteMediaClient (not served, and casting drives another device)
 * under a renamed name: its media channel (getConnection, shrunk y0) sends requests to the
 * receiver. No device is reached: the channel sends nothing.
 */
public class Channel {
    public final MediaChannel connection = new MediaChannel();

    public static MediaChannel getConnection(Channel client) {
        return client.connection;
    }

    public static MediaChannel y0(Channel client) {
        return client.connection;
    }

    /** The media control channel: send = a request with custom data, i = a queue load of items. */
    public static final class MediaChannel {
        public void send(long requestId, int startIndex, long playPosition, Object repeatMode, int itemCount,
                boolean autoplay, Object credentials, JSONObject customData) {
        }

        public void i(long requestId, int startIndex, long playPosition, bw6[] items, int repeatMode,
                boolean autoplay, Object credentials, JSONObject customData) {
        }
    }
}
