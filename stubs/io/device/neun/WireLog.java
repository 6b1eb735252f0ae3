package io.device.neun;

import android.util.Log;

/**
 * Stand-in: HttpClient's Wire under renamed members: the bytes that go over a connection, written
 * to the debug log (printable ASCII as it is, other bytes as [0xNN]) when that log is on.
 */
public class WireLog {
    public final String tag;

    public WireLog(String tag) {
        this.tag = tag;
    }

    public boolean isEnabled() {
        return Log.isLoggable(tag, Log.DEBUG);
    }

    public void outputByte(int b) {
        outputBytes(new byte[] {(byte) b});
    }

    public void outputBytes(byte[] b) {
        outputBytesRange(b, 0, b.length);
    }

    public void outputBytesRange(byte[] b, int offset, int length) {
        StringBuilder line = new StringBuilder(">> \"");
        for (int i = offset; i < offset + length; i++) {
            int ch = b[i] & 0xff;
            if (ch >= 0x20 && ch < 0x7f) {
                line.append((char) ch);
            } else {
                line.append(String.format("[0x%02x]", ch));
            }
        }
        Log.d(tag, line.append('"').toString());
    }
}
