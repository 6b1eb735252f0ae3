/*
 * Represents an SCTE-35 splice insert command read from a section of a transport stream, and
 * carries it between Android components as a Parcelable. parseFromSection reads the fields in
 * stream order from a ParsableByteArray, skips most of them when the cancel bit is set, and fills
 * the microsecond fields by passing splice times through a TimestampAdjuster. writeToParcel and
 * the Parcel constructor must write and read fields in exactly the same sequence, including each
 * nested ComponentSplice. All fields are final, and the component list is exposed only as an
 * unmodifiable view.
 */
package io.device.neun;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.google.android.exoplayer2.metadata.scte35.SpliceCommand;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;

public final class SpliceInsertCommand extends SpliceCommand {
    /**
     * Lets Android rebuild the command through the Parcel constructor, which depends on
     * writeToParcel's field order.
     */
    public static final Parcelable.Creator<SpliceInsertCommand> CREATOR = new Parcelable.Creator<SpliceInsertCommand>() {
        @Override
        public SpliceInsertCommand createFromParcel(Parcel parcel) {
            return new SpliceInsertCommand(parcel);
        }

        @Override
        public SpliceInsertCommand[] newArray(int size) {
            return new SpliceInsertCommand[size];
        }
    };
    public final boolean autoReturn;
    public final long breakDuration;
    /**
     * After parsing, holds entries only for an uncancelled command whose program flag is clear,
     * one per component in stream order.
     */
    public final List<ComponentSplice> componentSpliceList;
    public final boolean outOfNetworkIndicator;
    public final boolean programSpliceFlag;
    public final boolean spliceEventCancelIndicator;
    public final long spliceEventId;
    public final boolean spliceImmediateFlag;
    public final long splicePtsTime;
    /**
     * Set during parsing from splicePtsTime through the TimestampAdjuster; from a Parcel it is
     * read back as stored, not recomputed.
     */
    public final long splicePtsTimeUs;
    public final int uniqueProgramId;
    public final int availNum;
    public final int availsExpected;

    /**
     * Per-component splice point: an unsigned tag byte, the time read from the section (or the
     * absent-time value for immediate splices), and that time after timestamp adjustment.
     */
    public static final class ComponentSplice {
        public final int componentTag;
        public final long splicePts;
        public final long splicePtsUs;

        public static ComponentSplice readFromParcel(Parcel parcel) {
            return new ComponentSplice(parcel.readInt(), parcel.readLong(), parcel.readLong());
        }

        /**
         * Writes int, long, long, the order readFromParcel reads them in; changing one side alone
         * shifts every later field of the enclosing command.
         */
        public void writeComponentToParcel(Parcel parcel) {
            parcel.writeInt(this.componentTag);
            parcel.writeLong(this.splicePts);
            parcel.writeLong(this.splicePtsUs);
        }

        public ComponentSplice(int componentTag, long splicePts, long splicePtsUs) {
            this.componentTag = componentTag;
            this.splicePts = splicePts;
            this.splicePtsUs = splicePtsUs;
        }
    }

    public SpliceInsertCommand(long spliceEventId, boolean spliceEventCancelIndicator, boolean outOfNetworkIndicator, boolean programSpliceFlag, boolean spliceImmediateFlag, long splicePtsTime, long splicePtsTimeUs, List<ComponentSplice> componentSpliceList, boolean autoReturn, long breakDuration, int uniqueProgramId, int availNum, int availsExpected) {
        this.spliceEventId = spliceEventId;
        this.spliceEventCancelIndicator = spliceEventCancelIndicator;
        this.outOfNetworkIndicator = outOfNetworkIndicator;
        this.programSpliceFlag = programSpliceFlag;
        this.spliceImmediateFlag = spliceImmediateFlag;
        this.splicePtsTime = splicePtsTime;
        this.splicePtsTimeUs = splicePtsTimeUs;
        // Wraps the given list without copying it, so later changes to that list would show
        // through this read-only view.
        this.componentSpliceList = Collections.unmodifiableList(componentSpliceList);
        this.autoReturn = autoReturn;
        this.breakDuration = breakDuration;
        this.uniqueProgramId = uniqueProgramId;
        this.availNum = availNum;
        this.availsExpected = availsExpected;
    }

    /**
     * Reads fields in stream order starting with the 32-bit event id, so sectionData must be
     * positioned at that id.
     */
    public static SpliceInsertCommand parseFromSection(ParsableByteArray sectionData, long ptsAdjustment, TimestampAdjuster timestampAdjuster) {
        long spliceEventId = sectionData.readUnsignedInt();
        // Only the top bit of this byte is used; its other bits are skipped.
        boolean spliceEventCancelIndicator = (sectionData.readUnsignedByte() & 128) != 0;
        List<ComponentSplice> componentSplices = Collections.emptyList();
        boolean outOfNetworkIndicator;
        boolean programSpliceFlag;
        boolean spliceImmediateFlag;
        long splicePtsTime;
        boolean autoReturn;
        long breakDuration;
        int uniqueProgramId;
        int availNum;
        int availsExpected;
        // The cancel bit decides the layout: when set, nothing more is read and the else branch
        // fills defaults.
        if (!spliceEventCancelIndicator) {
            int flags = sectionData.readUnsignedByte();
            outOfNetworkIndicator = (flags & 128) != 0;
            programSpliceFlag = (flags & 64) != 0;
            boolean durationFlag = (flags & 32) != 0;
            spliceImmediateFlag = (flags & 16) != 0;
            // TsUtil.parseSpliceTime is called only for a program-level splice that is not
            // immediate; otherwise the absent-time value is stored.
            splicePtsTime = programSpliceFlag && !spliceImmediateFlag ? TsUtil.parseSpliceTime(sectionData, ptsAdjustment) : -9223372036854775807L;
            // With the program flag clear, component splices replace the program-wide time: a
            // count byte, then per component a tag byte followed, unless the splice is immediate,
            // by its own time.
            if (!programSpliceFlag) {
                int componentCount = sectionData.readUnsignedByte();
                ArrayList<ComponentSplice> components = new ArrayList<>(componentCount);
                for (int index = 0; index < componentCount; index++) {
                    int componentTag = sectionData.readUnsignedByte();
                    long componentSplicePts;
                    if (!spliceImmediateFlag) {
                        componentSplicePts = TsUtil.parseSpliceTime(sectionData, ptsAdjustment);
                    } else {
                        componentSplicePts = -9223372036854775807L;
                    }
                    components.add(new ComponentSplice(componentTag, componentSplicePts, timestampAdjuster.adjustTsTimestamp(componentSplicePts)));
                }
                componentSplices = components;
            }
            // A byte holding the auto-return bit and the duration's top bit precedes the low 32
            // bits. Example: first byte 0x80 and 90000 low bits give autoReturn true and 90000 *
            // 1000 / 90 = 1000000. Multiplying first keeps precision, and a 33-bit count times
            // 1000 stays far below the long limit.
            if (durationFlag) {
                long firstByte = sectionData.readUnsignedByte();
                autoReturn = (firstByte & 128L) != 0L;
                // 33-bit duration in 90 kHz ticks, converted to microseconds
                breakDuration = (((firstByte & 1L) << 32) | sectionData.readUnsignedInt()) * 1000L / 90L;
            } else {
                autoReturn = false;
                breakDuration = -9223372036854775807L;
            }
            // These three fields follow the optional time and duration parts and are read whether
            // or not the program flag is set.
            uniqueProgramId = sectionData.readUnsignedShort();
            availNum = sectionData.readUnsignedByte();
            availsExpected = sectionData.readUnsignedByte();
        } else {
            outOfNetworkIndicator = false;
            spliceImmediateFlag = false;
            splicePtsTime = -9223372036854775807L;
            autoReturn = false;
            breakDuration = -9223372036854775807L;
            uniqueProgramId = 0;
            availNum = 0;
            availsExpected = 0;
            programSpliceFlag = false;
        }
        // The program-level time is adjusted here even when it holds the absent-time value.
        return new SpliceInsertCommand(spliceEventId, spliceEventCancelIndicator, outOfNetworkIndicator, programSpliceFlag, spliceImmediateFlag, splicePtsTime, timestampAdjuster.adjustTsTimestamp(splicePtsTime), componentSplices, autoReturn, breakDuration, uniqueProgramId, availNum, availsExpected);
    }

    /**
     * Booleans go out as single bytes of 1 or 0 and the component list is prefixed by its size;
     * the Parcel constructor reads everything back in this same order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.spliceEventId);
        parcel.writeByte(this.spliceEventCancelIndicator ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.outOfNetworkIndicator ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.programSpliceFlag ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.spliceImmediateFlag ? (byte) 1 : (byte) 0);
        parcel.writeLong(this.splicePtsTime);
        parcel.writeLong(this.splicePtsTimeUs);
        int size = this.componentSpliceList.size();
        parcel.writeInt(size);
        for (int index = 0; index < size; index++) {
            this.componentSpliceList.get(index).writeComponentToParcel(parcel);
        }
        parcel.writeByte(this.autoReturn ? (byte) 1 : (byte) 0);
        parcel.writeLong(this.breakDuration);
        parcel.writeInt(this.uniqueProgramId);
        parcel.writeInt(this.availNum);
        parcel.writeInt(this.availsExpected);
    }

    public SpliceInsertCommand(Parcel parcel) {
        this.spliceEventId = parcel.readLong();
        this.spliceEventCancelIndicator = parcel.readByte() == 1;
        this.outOfNetworkIndicator = parcel.readByte() == 1;
        this.programSpliceFlag = parcel.readByte() == 1;
        this.spliceImmediateFlag = parcel.readByte() == 1;
        this.splicePtsTime = parcel.readLong();
        this.splicePtsTimeUs = parcel.readLong();
        // The count written by writeToParcel sizes the list before each component is read in turn.
        int count = parcel.readInt();
        ArrayList<ComponentSplice> components = new ArrayList<>(count);
        for (int index = 0; index < count; index++) {
            components.add(ComponentSplice.readFromParcel(parcel));
        }
        this.componentSpliceList = Collections.unmodifiableList(components);
        this.autoReturn = parcel.readByte() == 1;
        this.breakDuration = parcel.readLong();
        this.uniqueProgramId = parcel.readInt();
        this.availNum = parcel.readInt();
        this.availsExpected = parcel.readInt();
    }
}
