package io.device.neun;

public class PingMessage extends MessageBase {

    public PingMessage() {
        // Adds no fields of its own; the PING type is its only content.
        super(MessageType.PING);
    }
}
