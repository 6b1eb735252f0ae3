/*
 * Value object holding a report level that applies before a language version, that version (which
 * may be null), and a report level that applies after it. Equality compares the two enum levels by
 * identity and the version with a null-safe check. The hash code mixes the same three fields, so
 * equal statuses hash alike. The Companion simply forwards to the static DEFAULT.
 */
package io.device.neun;

import androidx.annotation.NonNull;

public final class NullabilityStatus {
    @NonNull
    public static final Companion Companion = new Companion(null);
    @NonNull
    public static final NullabilityStatus DEFAULT = new NullabilityStatus(NullabilityReportLevel.STRICT, null, null, 6, null);
    @NonNull
    public final NullabilityReportLevel reportLevelAfter;
    @NonNull
    public final NullabilityReportLevel reportLevelBefore;
    @MaybeNull
    public final LanguageVersion sinceVersion;


    public static final class Companion {
        public Companion() {
        }

        public Companion(ConstructorMarker constructorMarker) {
            this();
        }

        @NonNull
        public final NullabilityStatus getDefault() {
            return NullabilityStatus.getDefault();
        }
    }

    // Bits 2 and 4 of the mask select the defaults for sinceVersion and reportLevelAfter.
    public NullabilityStatus(NullabilityReportLevel before, LanguageVersion version, NullabilityReportLevel after, int mask, ConstructorMarker constructorMarker) {
        // Example: with mask 4 the given version is kept but after is forced equal to before; with
        // mask 0 all three arguments pass through unchanged. The constructorMarker argument is
        // ignored.
        this(before, (mask & 2) != 0 ? new LanguageVersion(1, 0, 0) : version, (mask & 4) != 0 ? before : after);
    }

    public NullabilityStatus(@NonNull NullabilityReportLevel reportLevelBefore, @MaybeNull LanguageVersion sinceVersion, @NonNull NullabilityReportLevel reportLevelAfter) {
        // Both levels must be non-null, while sinceVersion may be null.
        NullChecks.checkParameter(reportLevelBefore, "reportLevelBefore");
        NullChecks.checkParameter(reportLevelAfter, "reportLevelAfter");
        this.reportLevelBefore = reportLevelBefore;
        this.sinceVersion = sinceVersion;
        this.reportLevelAfter = reportLevelAfter;
    }

    public static final NullabilityStatus getDefault() {
        return DEFAULT;
    }

    @NonNull
    public final NullabilityReportLevel getReportLevelAfter() {
        return this.reportLevelAfter;
    }

    @NonNull
    public final NullabilityReportLevel getReportLevelBefore() {
        return this.reportLevelBefore;
    }

    @MaybeNull
    public final LanguageVersion getSinceVersion() {
        return this.sinceVersion;
    }

    @Override
    public boolean equals(@MaybeNull Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NullabilityStatus)) {
            return false;
        }
        NullabilityStatus nullabilityStatus = (NullabilityStatus) other;
        if (this.reportLevelBefore != nullabilityStatus.reportLevelBefore || !NullChecks.areEqual(this.sinceVersion, nullabilityStatus.sinceVersion) || this.reportLevelAfter != nullabilityStatus.reportLevelAfter) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = this.reportLevelBefore.hashCode() * 31;
        LanguageVersion version = this.sinceVersion;
        // The version contributes its packedValue, or 0 when null. The result is
        // (before.hashCode() * 31 + version) * 31 + after.hashCode().
        return ((hashCode + (version == null ? 0 : version.packedValue)) * 31) + this.reportLevelAfter.hashCode();
    }

    @Override
    @NonNull
    public String toString() {
        return "JavaNullabilityAnnotationsStatus(reportLevelBefore=" + this.reportLevelBefore + ", sinceVersion=" + this.sinceVersion + ", reportLevelAfter=" + this.reportLevelAfter + ')';
    }
}
