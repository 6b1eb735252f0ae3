package io.device.neun;

/** Stand-in: Bugsnag's StrictMode error callback under its obfuscated name: the message that a report carries (ThreadViolationReporter). */
public class uza {
    public final String message;

    public uza(String message) { this.message = message; }
}
