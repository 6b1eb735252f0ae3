package io.device.neun;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.time.ZoneId;
import java.time.ZonedDateTime;

/** Stand-in: the shrunk names of a time library's ZonedDateTime and its serial form (v = write, s = read: the local date-time, the offset, then the zone's id); the value is java.time's. */
public final class ZonedDateTimeValue {
    public final ZonedDateTime dateTime;

    public ZonedDateTimeValue(ZonedDateTime dateTime) {
        this.dateTime = dateTime;
    }

    public void v(DataOutput out) throws IOException {
        new LocalDateTimeValue(dateTime.toLocalDateTime()).q(out);
        TypedValueSerializer.writeZoneOffset(new ZoneOffsetValue(dateTime.getOffset()), out);
        out.writeUTF(dateTime.getZone().getId());
    }

    public static ZonedDateTimeValue s(DataInput in) throws IOException {
        LocalDateTimeValue local = LocalDateTimeValue.p(in);
        ZoneOffsetValue offset = TypedValueSerializer.readZoneOffset(in);
        ZoneId zone = ZoneId.of(in.readUTF());
        return new ZonedDateTimeValue(ZonedDateTime.ofLocal(local.dateTime, zone, offset.offset));
    }
}
