package io.device.neun;

import android.net.Uri;
import java.util.Map;
import com.google.android.exoplayer2.extractor.Extractor;

/**
 * Stand-in: the default body of ExoPlayer's ExtractorsFactory.createExtractors(Uri, Map), as a
 * static helper: the URI and its headers don't change the choice, so the factory's own set is used.
 */
public final class ExtractorsFactoryDefaults {
    private ExtractorsFactoryDefaults() {}

    public static Extractor[] extract(ExtractorFactory factory, Uri uri, Map map) {
        return factory.createExtractors();
    }
}
