package io.device.neun;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.Extractor;

/** Stand-in: the name under which ExoPlayer's extractor factories (MediaExtractorsFactory, UriExtractorFactory) take its default extractor set; hands on to DefaultExtractorsFactory. */
public final class DefaultExtractors {
    private DefaultExtractors() {}

    public static Extractor[] createExtractors() { return new DefaultExtractorsFactory().createExtractors(); }

    public static Extractor[] create() { return createExtractors(); }
}
