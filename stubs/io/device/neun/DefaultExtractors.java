package io.device.neun;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.Extractor;

/** Stand-in: the name under which the code asks ExoPlayer's DefaultExtractorsFactory for its extractors; it hands on. */
public final class DefaultExtractors {
    private DefaultExtractors() {}

    public static Extractor[] create() {
        return new DefaultExtractorsFactory().createExtractors();
    }
}
