/*
 * Callback interface that receives one non-null text message per call.
 */
package io.device.neun;

import androidx.annotation.NonNull;

public interface MessageListener {
    void onMessage(@NonNull String message);
}
