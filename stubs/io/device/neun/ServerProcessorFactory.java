package io.device.neun;

/** Stand-in: the device-discovery SDK's platform feature that adds a processor of its own to a server's handlers; no feature of this build provides it. */
public interface ServerProcessorFactory extends Metric {
    CallbackHandlerApi createProcessor(CallbackHandlerApi[] handlers, ServerEventHandler listener);
}
