/*
 * Callback with one method, onAttach, which receives another Listener2.
 */
package io.device.neun;

public interface Listener2 {
    void onAttach(Listener2 listener2);
}
