package io.device.neun;

import java.util.Map;

/** Stand-in: the device-discovery SDK's public filter of the services that a discovery listener wants, as values by key. */
public interface ServiceFilter {
    Map<FilterKey, Iterable> getAttributes();
}
