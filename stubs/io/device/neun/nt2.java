package io.device.neun;

/** Stand-in: an item of an unidentified library, known only by its obfuscated name, whose field i ItemFieldMapper reads. */
public class nt2 {
    public Object i;
}
