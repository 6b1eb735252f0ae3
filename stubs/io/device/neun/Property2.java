package io.device.neun;

import java.io.Serializable;
import java.util.Objects;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/** Stand-in: the device-discovery SDK's Thrift struct of a published property (name and value), with the members that the SDK's built files call; the SDK's IDL is not here, so the field ids are this stand-in's own. */
public class Property2 implements Comparable<Property2>, Serializable {
    private static final TField NAME_FIELD = new TField("name", TType.STRING, (short) 1);
    private static final TField VALUE_FIELD = new TField("value", TType.STRING, (short) 2);

    public String name;
    public String value;

    public Property2() {
    }

    public Property2(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public Property2(Property2 other) {
        this.name = other.name;
        this.value = other.value;
    }

    public void read(TProtocol in) throws c9b {
        try {
            in.readStructBegin();
            for (TField field = in.readFieldBegin(); field.type != TType.STOP; field = in.readFieldBegin()) {
                if (field.id == 1 && field.type == TType.STRING) {
                    name = in.readString();
                } else if (field.id == 2 && field.type == TType.STRING) {
                    value = in.readString();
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
            out.writeStructBegin(new TStruct("Property2"));
            if (name != null) {
                out.writeFieldBegin(NAME_FIELD);
                out.writeString(name);
                out.writeFieldEnd();
            }
            if (value != null) {
                out.writeFieldBegin(VALUE_FIELD);
                out.writeString(value);
                out.writeFieldEnd();
            }
            out.writeFieldStop();
            out.writeStructEnd();
        } catch (TException e) {
            throw z9b.wrap(e);
        }
    }

    @Override
    public int compareTo(Property2 other) {
        int result = TBaseHelper.compareTo(name != null, other.name != null);
        if (result == 0 && name != null) {
            result = name.compareTo(other.name);
        }
        if (result != 0) {
            return result;
        }
        result = TBaseHelper.compareTo(value != null, other.value != null);
        if (result == 0 && value != null) {
            result = value.compareTo(other.value);
        }
        if (result != 0) {
            return result;
        }
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Property2 && Objects.equals(name, ((Property2) other).name) && Objects.equals(value, ((Property2) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, value);
    }

    @Override
    public String toString() {
        return "Property2(" + "name:" + name + ", " + "value:" + value + ")";
    }

    public void a(z9b in) throws c9b {
        read(in);
    }

    public void b(z9b out) throws c9b {
        write(out);
    }
}
