package io.device.neun;

/** Stand-in: the obfuscated name of libthrift's TProtocolException in the device-discovery SDK; z9b throws it where the real protocol throws that. */
public class aab extends c9b {
    public aab(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
