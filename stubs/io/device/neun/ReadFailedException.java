package io.device.neun;

/** Stand-in: the device-discovery SDK's failure to read a connection's header block, which starts with an unexpected byte. */
public class ReadFailedException extends c9b {
    public final byte firstByte;

    public ReadFailedException(byte firstByte) {
        super("Unexpected header byte " + (firstByte & 0xff));
        this.firstByte = firstByte;
    }
}
