package io.device.neun;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/**
 * Stand-in: the device-discovery SDK's Thrift struct of a device (its id, name, type, version,
 * account hint, owner and group, extended info and its routes by channel), with the members that
 * the SDK's files call (also under the obfuscated names p = routes, r = uuid, g = account hint,
 * e = isSameAs); the SDK's IDL is not here, so the field ids are this stand-in's own.
 */
public class Device implements Comparable<Device>, Serializable {
    private static final TField UUID_FIELD = new TField("uuid", TType.STRING, (short) 1);
    private static final TField FRIENDLYNAME_FIELD = new TField("friendlyName", TType.STRING, (short) 2);
    private static final TField DEVICETYPE_FIELD = new TField("deviceType", TType.I32, (short) 3);
    private static final TField VERSION_FIELD = new TField("version", TType.I32, (short) 4);
    private static final TField ACCOUNTHINT_FIELD = new TField("accountHint", TType.STRING, (short) 5);
    private static final TField OWNERID_FIELD = new TField("ownerId", TType.STRING, (short) 6);
    private static final TField GROUPID_FIELD = new TField("groupId", TType.STRING, (short) 7);
    private static final TField EXINFO_FIELD = new TField("exInfo", TType.STRUCT, (short) 8);
    private static final TField ROUTES_FIELD = new TField("routes", TType.MAP, (short) 9);

    public String uuid;
    public String friendlyName;
    public int deviceType;
    public int version;
    public String accountHint;
    public String ownerId;
    public String groupId;
    public ExtendedInfo exInfo;
    public Map<String, AddressInfo> routes;

    public Device() {
    }

    public Device(String uuid, String friendlyName) {
        this.uuid = uuid;
        this.friendlyName = friendlyName;
    }

    public Device(String friendlyName, String uuid, int deviceType) {
        this.friendlyName = friendlyName;
        this.uuid = uuid;
        this.deviceType = deviceType;
    }

    public Device(Device other) {
        this.uuid = other.uuid;
        this.friendlyName = other.friendlyName;
        this.deviceType = other.deviceType;
        this.version = other.version;
        this.accountHint = other.accountHint;
        this.ownerId = other.ownerId;
        this.groupId = other.groupId;
        this.exInfo = other.exInfo == null ? null : new ExtendedInfo(other.exInfo);
        if (other.routes != null) {
            this.routes = new HashMap<>();
            for (Map.Entry<String, AddressInfo> route : other.routes.entrySet()) {
                this.routes.put(route.getKey(), route.getValue() == null ? null : new AddressInfo(route.getValue()));
            }
        }
    }

    public Device copy() {
        return new Device(this);
    }

    public String getUuid() { return uuid; }

    public void setUuid(String uuid) { this.uuid = uuid; }

    public String getId() { return uuid; }

    public String getIdentity() { return uuid; }

    public String getName() { return friendlyName; }

    public void setName(String name) { this.friendlyName = name; }

    public int getType() { return deviceType; }

    public int getDeviceType() { return deviceType; }

    public void setType(int deviceType) { this.deviceType = deviceType; }

    public int getVersion() { return version; }

    public void setVersion(int version) { this.version = version; }

    public void setAccountHint(String accountHint) { this.accountHint = accountHint; }

    public String getOwnerId() { return ownerId; }

    public String getGroupId() { return groupId; }

    public ExtendedInfo getExtendedInfo() { return exInfo; }

    public void setExtendedInfo(ExtendedInfo exInfo) { this.exInfo = exInfo; }

    public boolean isSetExtendedInfo() { return exInfo != null; }

    public Map<String, AddressInfo> getRoutes() { return routes; }

    public void setRoutes(Map<String, AddressInfo> routes) { this.routes = routes; }

    public Map<String, AddressInfo> getAddresses() { return routes; }

    public int getRouteCount() { return routes == null ? 0 : routes.size(); }

    public int getServiceCount() { return getRouteCount(); }

    /** Reachable (1) while it has a route, else 0. */
    public int getState() { return getRouteCount() > 0 ? 1 : 0; }

    public void addRoute(String channel, AddressInfo route) {
        if (routes == null) {
            routes = new HashMap<>();
        }
        routes.put(channel, route);
    }

    public void putRoute(String channel, AddressInfo route) { addRoute(channel, route); }

    public boolean isSameAs(Device other) { return equals(other); }

    public boolean isEqualTo(Device other) { return equals(other); }

    public Map<String, AddressInfo> p() { return routes; }

    public String r() { return uuid; }

    public String g() { return accountHint; }

    public boolean e(Device other) { return equals(other); }

    public void read(TProtocol in) throws c9b {
        try {
            in.readStructBegin();
            for (TField field = in.readFieldBegin(); field.type != TType.STOP; field = in.readFieldBegin()) {
                if (field.type == TType.STRING && (field.id == 1 || field.id == 2 || (field.id >= 5 && field.id <= 7))) {
                    String value = in.readString();
                    if (field.id == 1) {
                        uuid = value;
                    } else if (field.id == 2) {
                        friendlyName = value;
                    } else if (field.id == 5) {
                        accountHint = value;
                    } else if (field.id == 6) {
                        ownerId = value;
                    } else {
                        groupId = value;
                    }
                } else if (field.id == 3 && field.type == TType.I32) {
                    deviceType = in.readI32();
                } else if (field.id == 4 && field.type == TType.I32) {
                    version = in.readI32();
                } else if (field.id == 8 && field.type == TType.STRUCT) {
                    exInfo = new ExtendedInfo();
                    exInfo.read(in);
                } else if (field.id == 9 && field.type == TType.MAP) {
                    TMap map = in.readMapBegin();
                    routes = new HashMap<>(2 * map.size);
                    for (int i = 0; i < map.size; i++) {
                        String channel = in.readString();
                        AddressInfo route = new AddressInfo();
                        route.read(in);
                        routes.put(channel, route);
                    }
                    in.readMapEnd();
                } else {
                    TProtocolUtil.skip(in, field.type);
                }
                in.readFieldEnd();
            }
            in.readStructEnd();
        } catch (TException e) {
            throw z9b.wrap(e);
        }
    }

    public void write(TProtocol out) throws c9b {
        try {
            out.writeStructBegin(new TStruct("Device"));
            AddressInfo.writeString(out, UUID_FIELD, uuid);
            AddressInfo.writeString(out, FRIENDLYNAME_FIELD, friendlyName);
            out.writeFieldBegin(DEVICETYPE_FIELD);
            out.writeI32(deviceType);
            out.writeFieldEnd();
            out.writeFieldBegin(VERSION_FIELD);
            out.writeI32(version);
            out.writeFieldEnd();
            AddressInfo.writeString(out, ACCOUNTHINT_FIELD, accountHint);
            AddressInfo.writeString(out, OWNERID_FIELD, ownerId);
            AddressInfo.writeString(out, GROUPID_FIELD, groupId);
            if (exInfo != null) {
                out.writeFieldBegin(EXINFO_FIELD);
                exInfo.write(out);
                out.writeFieldEnd();
            }
            if (routes != null) {
                out.writeFieldBegin(ROUTES_FIELD);
                out.writeMapBegin(new TMap(TType.STRING, TType.STRUCT, routes.size()));
                for (Map.Entry<String, AddressInfo> route : routes.entrySet()) {
                    out.writeString(route.getKey());
                    route.getValue().write(out);
                }
                out.writeMapEnd();
                out.writeFieldEnd();
            }
            out.writeFieldStop();
            out.writeStructEnd();
        } catch (TException e) {
            throw z9b.wrap(e);
        }
    }

    /** Orders by uuid, then by name. */
    @Override
    public int compareTo(Device other) {
        int result = TBaseHelper.compareTo(uuid != null, other.uuid != null);
        if (result == 0 && uuid != null) {
            result = uuid.compareTo(other.uuid);
        }
        if (result != 0) {
            return result;
        }
        result = TBaseHelper.compareTo(friendlyName != null, other.friendlyName != null);
        if (result == 0 && friendlyName != null) {
            result = friendlyName.compareTo(other.friendlyName);
        }
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Device)) {
            return false;
        }
        Device that = (Device) other;
        return Objects.equals(uuid, that.uuid) && Objects.equals(friendlyName, that.friendlyName) && deviceType == that.deviceType
                && version == that.version && Objects.equals(accountHint, that.accountHint) && Objects.equals(ownerId, that.ownerId)
                && Objects.equals(groupId, that.groupId) && Objects.equals(exInfo, that.exInfo) && Objects.equals(routes, that.routes);
    }

    @Override
    public int hashCode() {
        return Objects.hash(uuid, friendlyName, deviceType, version, accountHint, ownerId, groupId, routes);
    }

    @Override
    public String toString() {
        return "Device(uuid:" + uuid + ", friendlyName:" + friendlyName + ", deviceType:" + deviceType + ", version:" + version
                + ", routes:" + routes + ")";
    }
}
