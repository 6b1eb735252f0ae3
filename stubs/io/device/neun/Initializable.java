package io.device.neun;

/** Stand-in: the device-discovery SDK's type of a part that is initialized with its data, then started and stopped. */
public interface Initializable<T> {
    void initialize(T data);

    void start();

    void stop();
}
