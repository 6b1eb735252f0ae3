package io.device.neun;

import java.io.Serializable;
import java.util.Objects;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/** Stand-in: the device-discovery SDK's Thrift struct of a route to a device on one channel (its addresses, ports and flags), with the members that its files call (l = the unsecure port); the SDK's IDL is not here, so the field ids are this stand-in's own. */
public class AddressInfo implements Serializable {
    private static final TField IPV4_FIELD = new TField("ipv4", TType.STRING, (short) 1);
    private static final TField IPV6_FIELD = new TField("ipv6", TType.STRING, (short) 2);
    private static final TField HARDWARE_FIELD = new TField("hardwareAddr", TType.STRING, (short) 3);
    private static final TField IDENTIFIER_FIELD = new TField("identifier", TType.STRING, (short) 4);
    private static final TField UNSECURE_PORT_FIELD = new TField("unsecurePort", TType.I32, (short) 5);
    private static final TField SECURE_PORT_FIELD = new TField("securePort", TType.I32, (short) 6);
    private static final TField FLAGS_FIELD = new TField("flags", TType.I32, (short) 7);
    private static final TField SECURE_FLAGS_FIELD = new TField("secureFlags", TType.I32, (short) 8);

    public String ipv4;
    public String ipv6;
    public String hardwareAddr;
    public String identifier;
    public int unsecurePort = -1;
    public int securePort = -1;
    public int flags;
    public int secureFlags;

    public AddressInfo() {
    }

    public AddressInfo(AddressInfo other) {
        ipv4 = other.ipv4;
        ipv6 = other.ipv6;
        hardwareAddr = other.hardwareAddr;
        identifier = other.identifier;
        unsecurePort = other.unsecurePort;
        securePort = other.securePort;
        flags = other.flags;
        secureFlags = other.secureFlags;
    }

    public String getAddress() {
        return ipv4;
    }

    public String getIdentifier() {
        return identifier;
    }

    public int getFlags() {
        return flags;
    }

    public int getSecureFlags() {
        return secureFlags;
    }

    public int l() {
        return unsecurePort;
    }

    /** Hides all but the last part of the IPv4 address, for logs. */
    public void obscureAddress() {
        if (ipv4 != null) {
            int dot = ipv4.lastIndexOf('.');
            ipv4 = dot < 0 ? "*" : "*.*.*" + ipv4.substring(dot);
        }
    }

    public void read(TProtocol in) throws TException {
        in.readStructBegin();
        for (TField field = in.readFieldBegin(); field.type != TType.STOP; field = in.readFieldBegin()) {
            if (field.type == TType.STRING && field.id >= 1 && field.id <= 4) {
                String value = in.readString();
                if (field.id == 1) {
                    ipv4 = value;
                } else if (field.id == 2) {
                    ipv6 = value;
                } else if (field.id == 3) {
                    hardwareAddr = value;
                } else {
                    identifier = value;
                }
            } else if (field.type == TType.I32 && field.id >= 5 && field.id <= 8) {
                int value = in.readI32();
                if (field.id == 5) {
                    unsecurePort = value;
                } else if (field.id == 6) {
                    securePort = value;
                } else if (field.id == 7) {
                    flags = value;
                } else {
                    secureFlags = value;
                }
            } else {
                TProtocolUtil.skip(in, field.type);
            }
            in.readFieldEnd();
        }
        in.readStructEnd();
    }

    public void write(TProtocol out) throws TException {
        out.writeStructBegin(new TStruct("Route"));
        writeString(out, IPV4_FIELD, ipv4);
        writeString(out, IPV6_FIELD, ipv6);
        writeString(out, HARDWARE_FIELD, hardwareAddr);
        writeString(out, IDENTIFIER_FIELD, identifier);
        writeInt(out, UNSECURE_PORT_FIELD, unsecurePort);
        writeInt(out, SECURE_PORT_FIELD, securePort);
        writeInt(out, FLAGS_FIELD, flags);
        writeInt(out, SECURE_FLAGS_FIELD, secureFlags);
        out.writeFieldStop();
        out.writeStructEnd();
    }

    static void writeString(TProtocol out, TField field, String value) throws TException {
        if (value != null) {
            out.writeFieldBegin(field);
            out.writeString(value);
            out.writeFieldEnd();
        }
    }

    private static void writeInt(TProtocol out, TField field, int value) throws TException {
        out.writeFieldBegin(field);
        out.writeI32(value);
        out.writeFieldEnd();
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof AddressInfo)) {
            return false;
        }
        AddressInfo that = (AddressInfo) other;
        return Objects.equals(ipv4, that.ipv4) && Objects.equals(ipv6, that.ipv6) && Objects.equals(hardwareAddr, that.hardwareAddr)
                && Objects.equals(identifier, that.identifier) && unsecurePort == that.unsecurePort && securePort == that.securePort
                && flags == that.flags && secureFlags == that.secureFlags;
    }

    @Override
    public int hashCode() {
        return Objects.hash(ipv4, ipv6, hardwareAddr, identifier, unsecurePort, securePort, flags, secureFlags);
    }

    @Override
    public String toString() {
        return "Route(ipv4:" + ipv4 + ", ipv6:" + ipv6 + ", hardwareAddr:" + hardwareAddr + ", identifier:" + identifier
                + ", unsecurePort:" + unsecurePort + ", securePort:" + securePort + ")";
    }
}
