package io.device.neun;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import java.util.Map;

/** Stand-in: the desugared default method of ExoPlayer's ExtractorsFactory.createExtractors(Uri, Map), which MediaExtractorsFactory (and UriExtractorFactory, as extract) calls: the URI and headers don't change the set. */
public final class ExtractorsFactoryDefaults {
    private ExtractorsFactoryDefaults() {}

    public static Extractor[] createExtractors(ExtractorsFactory factory, Uri uri, Map<?, ?> responseHeaders) {
        return factory.createExtractors();
    }

    public static Extractor[] extract(ExtractorsFactory factory, Uri uri, Map<?, ?> responseHeaders) {
        return createExtractors(factory, uri, responseHeaders);
    }
}
