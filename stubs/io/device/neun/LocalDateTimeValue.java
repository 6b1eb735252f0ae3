package io.device.neun;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.time.LocalDateTime;
import java.time.LocalTime;

/** Stand-in: the shrunk names of a time library's LocalDateTime and its serial form (q = write, p = read: the date, then hour, minute, second and nanosecond); the value is java.time's. */
public final class LocalDateTimeValue {
    public final LocalDateTime dateTime;

    public LocalDateTimeValue(LocalDateTime dateTime) {
        this.dateTime = dateTime;
    }

    public void q(DataOutput out) throws IOException {
        new LocalDateValue(dateTime.toLocalDate()).y(out);
        out.writeByte(dateTime.getHour());
        out.writeByte(dateTime.getMinute());
        out.writeByte(dateTime.getSecond());
        out.writeInt(dateTime.getNano());
    }

    public static LocalDateTimeValue p(DataInput in) throws IOException {
        LocalDateValue date = LocalDateValue.x(in);
        int hour = in.readByte();
        int minute = in.readByte();
        int second = in.readByte();
        int nano = in.readInt();
        return new LocalDateTimeValue(LocalDateTime.of(date.date, LocalTime.of(hour, minute, second, nano)));
    }
}
