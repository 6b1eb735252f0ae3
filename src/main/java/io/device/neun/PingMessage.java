/*
 * WebSocket control frame created with its opcode fixed to PING.
 */
package io.device.neun;

import org.java_websocket.enums.Opcode;
import org.java_websocket.framing.ControlFrame;

public class PingMessage extends ControlFrame {

    public PingMessage() {
        super(Opcode.PING);
    }
}
