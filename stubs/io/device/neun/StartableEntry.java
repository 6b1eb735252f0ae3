package io.device.neun;

/** Stand-in: the device-discovery SDK's entry of a service that an installed app declares and that the registrar can start: its id, description and package. */
public interface StartableEntry {
    String getId();

    Description getDescription();

    String getPackageName();
}
