package com.connectsdk.service.command;

/**
 * Stand-in for Connect SDK's ServiceCommandError (Connect SDK is served by no registry): why a
 * command to a cast device failed.
 */
public class ServiceCommandError extends Exception {
    public ServiceCommandError(String message) {
        super(message);
    }

    /** The error of an HTTP status that a device answered. */
    public static ServiceCommandError getError(int status) {
        return new ServiceCommandError("HTTP error " + status);
    }
}
