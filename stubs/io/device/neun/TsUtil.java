package io.device.neun;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.util.ParsableByteArray;

/** Stand-in: ExoPlayer's TimeSignalCommand.parseSpliceTime (package-private in the served 2.19), which SpliceInsertCommand calls: an SCTE-35 splice_time(), a flag bit then a 33-bit PTS, plus the adjustment. */
public final class TsUtil {
    private TsUtil() {}

    public static long parseSpliceTime(ParsableByteArray sectionData, long ptsAdjustment) {
        long firstByte = sectionData.readUnsignedByte();
        if ((firstByte & 0x80) == 0) return C.TIME_UNSET;
        return (((firstByte & 1) << 32 | sectionData.readUnsignedInt()) + ptsAdjustment) & 0x1FFFFFFFFL;
    }
}
