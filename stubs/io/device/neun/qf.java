package io.device.neun;

/** Stand-in: a listener of an unidentified library, known only by its obfuscated name, that CallbackInvoker hands its b to (Y). */
public interface qf {
    void Y(b value);

    interface b {}
}
