/*
 * Empty marker interface that passes the Tagged annotation to its implementers.
 */
package io.device.neun;

@Tagged
public interface Annotated {

}
