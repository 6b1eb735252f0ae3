package io.device.neun;

/** Stand-in: an unidentified server library's failure of a RequestFilter. */
public class FilterException extends Exception {
    public FilterException(String message) {
        super(message);
    }
}
