package io.device.neun;

/**
 * Callback for one message string; the parameter is annotated non-null.
 */
public interface MessageListener {
    void onMessage(@NonNull2 String message);
}
