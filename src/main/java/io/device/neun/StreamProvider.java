/*
 * Declares an enabled check and a lookup of stream details by id.
 */
package io.device.neun;

@PublicApi
@Keep2
public interface StreamProvider {
    boolean isEnabled();

    StreamInfo getStream(String streamId);
}
