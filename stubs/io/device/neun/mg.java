package io.device.neun;

import java.util.HashMap;

/** Stand-in: the obfuscated reader of a resolved mDNS record in the device-discovery SDK: q = the device it announces (with its inet route), u = the service it announces, from the record's text properties as ServiceUtil writes them. */
public class mg {
    public final n6a info;
    public final kg record;

    public mg(n6a info, kg record) {
        this.info = info;
        this.record = record;
    }

    public ze2 q() {
        if (record == null) {
            return null;
        }
        Device device = new Device(info.properties.get("n"), record.uuid, parseInt(info.properties.get("t")));
        device.accountHint = info.properties.get("at");
        AddressInfo route = new AddressInfo();
        route.unsecurePort = info.port;
        device.setRoutes(new HashMap<>());
        device.addRoute("inet", route);
        return new ze2(device);
    }

    public kc2 u() {
        String sid = info.properties.get("s");
        if (sid == null) {
            return null;
        }
        kc2 description = new kc2();
        description.sid = sid;
        return description;
    }

    private static int parseInt(String text) {
        try {
            return text == null ? 0 : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
