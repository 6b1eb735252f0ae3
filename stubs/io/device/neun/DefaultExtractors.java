package io.device.neun;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.Extractor;

/** Stand-in: the name under which MediaExtractorsFactory takes ExoPlayer's default extractor set; hands on to DefaultExtractorsFactory. */
public final class DefaultExtractors {
    private DefaultExtractors() {}

    public static Extractor[] createExtractors() { return new DefaultExtractorsFactory().createExtractors(); }
}
