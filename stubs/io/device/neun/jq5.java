package io.device.neun;

/** Stand-in: protobuf-lite's LazyFieldLite under another build's obfuscated names, which LazyField extends: it holds a message once set; c gives it (or the default given), d sets it and gives the one before. */
public class jq5 {
    public i57 held;

    public i57 c(i57 defaultInstance) {
        i57 message = held;
        return message != null ? message : defaultInstance;
    }

    public i57 d(i57 message) {
        i57 previous = held;
        held = message;
        return previous;
    }
}
