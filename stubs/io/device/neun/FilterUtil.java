package io.device.neun;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Stand-in: the device-discovery SDK's set operations on lists of discovered services, and their filter by service type. */
public final class FilterUtil {
    private FilterUtil() {}

    public static List<DiscoveredServiceInfo> subtract(List<DiscoveredServiceInfo> services, List<DiscoveredServiceInfo> others) {
        List<DiscoveredServiceInfo> result = new ArrayList<>(services);
        result.removeAll(others);
        return result;
    }

    public static List<DiscoveredServiceInfo> intersect(List<DiscoveredServiceInfo> services, List<DiscoveredServiceInfo> others) {
        List<DiscoveredServiceInfo> result = new ArrayList<>(services);
        result.retainAll(others);
        return result;
    }

    /** The services of the first list that are also in the second and are of one of the types. */
    public static List<DiscoveredServiceInfo> filterByTypes(List<DiscoveredServiceInfo> services, List<DiscoveredServiceInfo> filterBy, String... types) {
        List<String> wanted = Arrays.asList(types);
        List<DiscoveredServiceInfo> result = new ArrayList<>();
        for (DiscoveredServiceInfo service : services) {
            if (wanted.contains(service.g()) && filterBy.contains(service)) {
                result.add(service);
            }
        }
        return result;
    }
}
