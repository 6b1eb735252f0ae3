package io.device.neun;

/** Stand-in: the device-discovery SDK's hosted callback, which the registrar registers under a callback id (the app id and its suffix) and gives back as a callback struct. */
public interface CallbackProcessor extends CallbackHandlerApi {
    String getCallbackSuffix();

    DataExporter getCallback();

    void setCallback(DataExporter callback);
}
