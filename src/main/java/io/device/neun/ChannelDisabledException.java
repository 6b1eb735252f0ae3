/*
 * Checked exception with a fixed message for requests cancelled on a disabled channel.
 */
package io.device.neun;

public class ChannelDisabledException extends Exception {
    public ChannelDisabledException() {
        super("Request cancelled because Channel is disabled.");
    }
}
