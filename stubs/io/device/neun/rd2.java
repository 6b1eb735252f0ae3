package io.device.neun;

/** Stand-in: the holder of a context (v70) of an unidentified library, known only by its obfuscated name; c gives the context. */
public interface rd2 {
    v70 c();
}
