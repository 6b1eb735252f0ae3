package io.device.neun;

import android.content.Context;
import android.content.res.XmlResourceParser;
import java.util.ArrayList;
import java.util.List;

/** Stand-in: the device-discovery SDK's host of the services that an app declares in its XML, which the SDK's core starts on demand; this build has no such core, so it takes none from the XML. */
public class ServiceHost {
    public final List<StartableEntry> services = new ArrayList<>();
    public final List<DiscoveredEntry> dialServices = new ArrayList<>();

    public ServiceHost(Context context, ServiceHostListener listener) {
    }

    public void parseXml(XmlResourceParser parser, String packageName) {
    }
}
