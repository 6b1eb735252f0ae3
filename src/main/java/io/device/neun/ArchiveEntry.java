/*
 * Holds the metadata of one archive entry: its canonical Path2, directory flag, comment, header
 * offset, compressed and uncompressed sizes, compression method and timestamps, all fixed at
 * construction. The only mutable state is the children list, which starts empty and is handed out
 * by reference so callers can fill it after the entry is built. A second constructor fills in
 * defaults chosen by a bit mask: -1 for unknown numbers, an empty comment, false for isDirectory
 * and null for the last-modified time.
 */
package io.device.neun;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ArchiveEntry {
    public final Path2 canonicalPath;
    /**
     * Created empty in the constructor and never replaced; getChildren returns this same list, so
     * additions made through it change the entry.
     */
    public final List<Path2> children;
    public final String comment;
    public final long compressedSize;
    public final int compressionMethod;
    public final long createdAtMillis;
    public final long headerOffset;
    public final boolean isDirectory;
    /**
     * Boxed so an unknown value can be null; every other numeric field gets -1 for that in the
     * defaulting constructor.
     */
    public final Long lastModifiedAtMillis;
    public final long size;

    public ArchiveEntry(Path2 canonicalPath, boolean isDirectory, String comment, long headerOffset, long compressedSize, long size, int compressionMethod, Long lastModifiedAtMillis, long createdAtMillis) {
        // Both checks throw at once on a null path or comment; the only other object parameter,
        // lastModifiedAtMillis, may be null.
        Intrinsics.checkNotNullParameter(canonicalPath, "canonicalPath");
        Intrinsics.checkNotNullParameter(comment, "comment");
        this.canonicalPath = canonicalPath;
        this.isDirectory = isDirectory;
        this.comment = comment;
        this.headerOffset = headerOffset;
        this.compressedSize = compressedSize;
        this.size = size;
        this.compressionMethod = compressionMethod;
        this.lastModifiedAtMillis = lastModifiedAtMillis;
        this.createdAtMillis = createdAtMillis;
        this.children = new ArrayList<>();
    }

    public final Path2 getCanonicalPath() {
        return this.canonicalPath;
    }

    public final List<Path2> getChildren() {
        return this.children;
    }

    public final String getComment() {
        return this.comment;
    }

    public final long getCompressedSize() {
        return this.compressedSize;
    }

    public final int getCompressionMethod() {
        return this.compressionMethod;
    }

    public final long getCreatedAtMillis() {
        return this.createdAtMillis;
    }

    public final long getHeaderOffset() {
        return this.headerOffset;
    }

    public final Long getLastModifiedAtMillis() {
        return this.lastModifiedAtMillis;
    }

    public final long getSize() {
        return this.size;
    }

    public final boolean isDirectory() {
        return this.isDirectory;
    }

    // Default-argument constructor: each set bit in declaredFlags selects the default value.
    public ArchiveEntry(Path2 canonicalPath, boolean isDirectory, String comment,
                        long headerOffset, long compressedSize, long size, int compressionMethod,
                        Long lastModifiedAtMillis, long createdAtMillis, int declaredFlags,
                        DefaultConstructorMarker defaultConstructorMarker) {
        // No bit covers canonicalPath, so it is always used as passed. For declaredFlags 132 (4
        // plus 128), comment becomes empty and lastModifiedAtMillis null, while every other
        // argument passes through unchanged.
        this(canonicalPath,
                (declaredFlags & 2) != 0 ? false : isDirectory,
                (declaredFlags & 4) != 0 ? "" : comment,
                (declaredFlags & 8) != 0 ? -1L : headerOffset,
                (declaredFlags & 16) != 0 ? -1L : compressedSize,
                (declaredFlags & 32) != 0 ? -1L : size,
                (declaredFlags & 64) != 0 ? -1 : compressionMethod,
                (declaredFlags & 128) != 0 ? null : lastModifiedAtMillis,
                (declaredFlags & 256) != 0 ? -1L : createdAtMillis);
    }
}
