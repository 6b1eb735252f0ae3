package io.device.neun;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.time.LocalDate;

/** Stand-in: the shrunk names of a time library's LocalDate and its serial form (y = write, x = read: year, month, day); the date is java.time's. */
public final class LocalDateValue {
    public final LocalDate date;

    public LocalDateValue(LocalDate date) {
        this.date = date;
    }

    public void y(DataOutput out) throws IOException {
        out.writeInt(date.getYear());
        out.writeByte(date.getMonthValue());
        out.writeByte(date.getDayOfMonth());
    }

    public static LocalDateValue x(DataInput in) throws IOException {
        int year = in.readInt();
        int month = in.readByte();
        int day = in.readByte();
        return new LocalDateValue(LocalDate.of(year, month, day));
    }
}
