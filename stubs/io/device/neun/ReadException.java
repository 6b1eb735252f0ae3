package io.device.neun;

/** Stand-in: the read failure of an unidentified library that LongReader throws. */
public class ReadException extends Exception {
    public ReadException(String message) { super(message); }
}
