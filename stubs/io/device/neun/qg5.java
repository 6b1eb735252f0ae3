package io.device.neun;

/** Stand-in: the job of an unidentified library, known only by its obfuscated name, a context element itself; i is the job that a context without one stands under. */
public interface qg5 extends v70 {
    qg5 i = new qg5() {};
}
