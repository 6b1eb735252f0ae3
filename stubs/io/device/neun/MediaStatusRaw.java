package io.device.neun;

import java.io.Serializable;
import java.util.Objects;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/** Stand-in: the device-discovery SDK's Thrift struct of the media player state as the media service reports it (h = state, g = condition, j = mute and i = volume where m and p say they are set); the SDK's IDL is not here, so the field ids are this stand-in's own. */
public class MediaStatusRaw implements Serializable {
    private static final TField STATE_FIELD = new TField("state", TType.I32, (short) 1);
    private static final TField CONDITION_FIELD = new TField("condition", TType.I32, (short) 2);
    private static final TField MUTE_FIELD = new TField("mute", TType.BOOL, (short) 3);
    private static final TField VOLUME_FIELD = new TField("volume", TType.DOUBLE, (short) 4);

    public PlaybackState2 state;
    public ErrorType condition;
    public Boolean mute;
    public Double volume;

    public MediaStatusRaw() {
    }

    public MediaStatusRaw(MediaStatusRaw other) {
        this.state = other.state;
        this.condition = other.condition;
        this.mute = other.mute;
        this.volume = other.volume;
    }

    public PlaybackState2 h() { return state; }

    public ErrorType g() { return condition; }

    public boolean m() { return mute != null; }

    public boolean j() { return Boolean.TRUE.equals(mute); }

    public boolean p() { return volume != null; }

    public double i() { return volume == null ? 0 : volume; }

    public void read(TProtocol in) throws c9b {
        try {
            in.readStructBegin();
            for (TField field = in.readFieldBegin(); field.type != TType.STOP; field = in.readFieldBegin()) {
                if (field.id == 1 && field.type == TType.I32) {
                    int ordinal = in.readI32();
                    state = ordinal >= 0 && ordinal < PlaybackState2.values().length ? PlaybackState2.values()[ordinal] : null;
                } else if (field.id == 2 && field.type == TType.I32) {
                    int ordinal = in.readI32();
                    condition = ordinal >= 0 && ordinal < ErrorType.values().length ? ErrorType.values()[ordinal] : null;
                } else if (field.id == 3 && field.type == TType.BOOL) {
                    mute = in.readBool();
                } else if (field.id == 4 && field.type == TType.DOUBLE) {
                    volume = in.readDouble();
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
            out.writeStructBegin(new TStruct("MediaStatusRaw"));
            if (state != null) {
                out.writeFieldBegin(STATE_FIELD);
                out.writeI32(state.ordinal());
                out.writeFieldEnd();
            }
            if (condition != null) {
                out.writeFieldBegin(CONDITION_FIELD);
                out.writeI32(condition.ordinal());
                out.writeFieldEnd();
            }
            if (mute != null) {
                out.writeFieldBegin(MUTE_FIELD);
                out.writeBool(mute);
                out.writeFieldEnd();
            }
            if (volume != null) {
                out.writeFieldBegin(VOLUME_FIELD);
                out.writeDouble(volume);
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
        if (!(other instanceof MediaStatusRaw)) {
            return false;
        }
        MediaStatusRaw that = (MediaStatusRaw) other;
        return state == that.state && condition == that.condition && Objects.equals(mute, that.mute) && Objects.equals(volume, that.volume);
    }

    @Override
    public int hashCode() {
        return Objects.hash(state, condition, mute, volume);
    }

    @Override
    public String toString() {
        return "MediaStatusRaw(state:" + state + ", condition:" + condition + ", mute:" + mute + ", volume:" + volume + ")";
    }
}
