package io.device.neun;

import java.io.Serializable;
import java.util.Objects;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/** Stand-in: the device-discovery SDK's Thrift struct of a media item as the media service reports it (i = source, h = metadata, g = extra info), with the members that the SDK's files call; the SDK's IDL is not here, so the field ids are this stand-in's own. */
public class MediaInfoRaw implements Serializable {
    private static final TField SOURCE_FIELD = new TField("source", TType.STRING, (short) 1);
    private static final TField METADATA_FIELD = new TField("metadata", TType.STRING, (short) 2);
    private static final TField EXTRA_FIELD = new TField("extra", TType.STRING, (short) 3);

    public String source;
    public String metadata;
    public String extra;

    public MediaInfoRaw() {
    }

    public MediaInfoRaw(String source, String metadata) {
        this.source = source;
        this.metadata = metadata;
    }

    public MediaInfoRaw(MediaInfoRaw other) {
        this.source = other.source;
        this.metadata = other.metadata;
        this.extra = other.extra;
    }

    public String i() { return source; }

    public String h() { return metadata; }

    public String g() { return extra; }

    public void read(TProtocol in) throws c9b {
        try {
            in.readStructBegin();
            for (TField field = in.readFieldBegin(); field.type != TType.STOP; field = in.readFieldBegin()) {
                if (field.id == 1 && field.type == TType.STRING) {
                    source = in.readString();
                } else if (field.id == 2 && field.type == TType.STRING) {
                    metadata = in.readString();
                } else if (field.id == 3 && field.type == TType.STRING) {
                    extra = in.readString();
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
            out.writeStructBegin(new TStruct("MediaInfoRaw"));
            if (source != null) {
                out.writeFieldBegin(SOURCE_FIELD);
                out.writeString(source);
                out.writeFieldEnd();
            }
            if (metadata != null) {
                out.writeFieldBegin(METADATA_FIELD);
                out.writeString(metadata);
                out.writeFieldEnd();
            }
            if (extra != null) {
                out.writeFieldBegin(EXTRA_FIELD);
                out.writeString(extra);
                out.writeFieldEnd();
            }
            out.writeFieldStop();
            out.writeStructEnd();
        } catch (TException e) {
            throw z9b.wrap(e);
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MediaInfoRaw && Objects.equals(source, ((MediaInfoRaw) other).source) && Objects.equals(metadata, ((MediaInfoRaw) other).metadata) && Objects.equals(extra, ((MediaInfoRaw) other).extra);
    }

    @Override
    public int hashCode() {
        return Objects.hash(source, metadata, extra);
    }

    @Override
    public String toString() {
        return "MediaInfoRaw(" + "source:" + source + ", " + "metadata:" + metadata + ", extra:" + extra + ")";
    }
}
