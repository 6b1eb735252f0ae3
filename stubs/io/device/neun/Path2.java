package io.device.neun;

import okio.Path;

/** Stand-in: the name under which the okio copies (ArchiveEntry, TextConcat) use okio's Path, a final class: it holds one and hands on its text. */
public final class Path2 {
    public final Path path;

    public Path2(Path path) { this.path = path; }

    @Override
    public String toString() { return path.toString(); }
}
